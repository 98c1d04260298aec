#!/usr/bin/env bash
# Starts the app: builds it, starts the campus servers stand-in on 127.0.0.1:$PORT (default 8089), runs the
# launcher (the host's part, under Robolectric), which prints the screen in front, then stops both.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-8089}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
CP="target/test-classes:target/classes:$(cat target/cp.txt)"
java -cp "$CP" com.xm.stubs.server.CampusServer "$PORT" 2>&1 | sed -u 's/^/[server] /' &
trap 'pkill -f "com.xm.stubs.server.CampusServer $PORT" || true' EXIT
sleep 1
java -cp "$CP" com.xm.xinda.AppLauncher "$PORT" 2>&1 | grep -v -e '^\[Robolectric\] WARN' -e '/proc/0/cmdline' -e '^\s*at ' 
