#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Arch-independent: needs only bash, unzip, Debian's aapt.
#  - puts every AAR's classes.jar (and libs/*.jar) into target/classes, so compile, test and exec:java see them
#  - runs aapt once over app res + every AAR's res -> R.java for app + every AAR package, and target/resources.ap_
set -euo pipefail
BASEDIR=$1; TARGET=$2; FRAMEWORK=$3
AAR_FILES=$TARGET/aar-files   # filled by maven-dependency-plugin:copy-dependencies
AARS=$TARGET/aars             # each AAR unzipped here
GEN=$TARGET/generated-sources/r
CLASSES=$TARGET/classes
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_PKGS_EXTRA=${APP_PKGS_EXTRA:-com.xm.base}   # extra app-side R packages (merged modules)

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# up-to-date check: skip (and leave R.java untouched, so javac stays incremental) when no input changed
STAMP=$TARGET/android-res.stamp
if [ -f "$STAMP" ] && [ -f "$TARGET/resources.ap_" ] && [ -d "$CLASSES" ] && \
   [ -z "$(find "$0" "$BASEDIR/pom.xml" "$MANIFEST" "$BASEDIR/src/main/res" "$AAR_FILES" \
             $( [ -d "$BASEDIR/src/main/assets" ] && echo "$BASEDIR/src/main/assets" ) -newer "$STAMP" -print -quit)" ]; then
  echo "android-res: up to date"; exit 0
fi

rm -rf "$GEN" "$AARS"; mkdir -p "$GEN" "$CLASSES" "$AARS"
for f in "$AAR_FILES"/*.aar; do unzip -qo "$f" -d "$AARS/$(basename "$f" .aar)"; done
# AAR res/ is written for aapt2 and newer platforms; rewrite what aapt (v1, API 29 framework) rejects.
# 1) <id name="x"/>                        -> <item type="id" name="x"/>
# 2) <attr name="android:x" format="..."/> -> <attr name="android:x"/>   (framework attrs can't be redeclared)
# 3) <dimen name="x">30%</dimen>           -> <item name="x" type="dimen">30%</item>
for v in "$AARS"/*/res/values*/*.xml; do
  [ -f "$v" ] || continue
  sed -E -i \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
    "$v"
done
# 4) forward references to ids declared later (@+id) in a layout: declare on use
find "$AARS" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
# 5) <macro> (aapt2-only, material >= 1.7): inline @macro/x references, drop the <macro> elements
if grep -rlq '<macro ' "$AARS"/*/res/values* 2>/dev/null; then
  perl -0777 -i -pe '
    BEGIN { for my $f (glob(q{'"$AARS"'/*/res/values*/*.xml})) { open my $h, "<", $f or next; local $/; my $t = <$h>;
      while ($t =~ m{<macro name="([^"]+)">\s*(.*?)\s*</macro>}sg) { $M{$1} = $2 } } }
    s{\s*<macro name="[^"]+">.*?</macro>}{}sg;
    1 while s{\@macro/([A-Za-z0-9_.]+)}{exists $M{$1} ? $M{$1} : "\@macro-missing/$1"}e;
  ' $(grep -rl -e '<macro ' -e '@macro/' "$AARS"/*/res)
fi
# 6) resources qualified for API >= 30 (-v30..-v39) can't link against API 29; drop them (lower-API variants are used)
find "$AARS"/*/res -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?$' -exec rm -rf {} + 2>/dev/null || true
# 7) androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31) in ColorStateListItem: make it an app attr
#    named android_lStar, so the R field keeps its name (R.styleable.ColorStateListItem_android_lStar)
sed -i 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' "$AARS"/*/res/values/values.xml 2>/dev/null || true

res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 2>/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 2>/dev/null; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' $APP_PKGS_EXTRA "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$TARGET/resources.ap_"
touch "$STAMP"
echo "android-res: linked $(( ${#res_args[@]} / 2 )) res dirs; R classes for com.xm.xinda + $(tr : '\n' <<<"$extra" | wc -l) packages (--extra-packages)"
