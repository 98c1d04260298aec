/*
 * Subclasses JCommonService with no overrides, so the library's service behaviour applies
 * unchanged.
 */
package com.xm.xinda.message.service;

import cn.jpush.android.service.JCommonService;

public class XinDaService extends JCommonService {
}
