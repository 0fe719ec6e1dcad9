#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that Maven copied to
# target/aar-files (classes into target/classes), links the app's and the AARs' resources with
# Debian's aapt1 against framework-res.apk (+ a one-attribute stub for android:lStar), writes the
# R classes and the test_config.properties that Robolectric reads.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES=de.melrefen,at.android.melrefen,de.melrefen.inbound,app,domain.inbound.core,com.belvelia.zxing_library
AARS=$T/aars
mkdir -p "$AARS" "$T/classes"

for f in "$T"/aar-files/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'module-info.class' 'META-INF/versions/*' -d "$T/classes" 2>/dev/null || true
  done
done

AP=$T/resources.ap_
if [ -f "$AP" ] && [ -z "$(find "$ROOT/src/main/res" "$ROOT/src/main/assets" "$ROOT/src/main/AndroidManifest.xml" "$0" \
      -newer "$AP" 2>/dev/null | head -1)" ]; then
  exit 0
fi

if [ ! -d "$T/res-sanitized" ]; then
  java "$ROOT/tools/ResTool.java" sanitize "$AARS" "$T/res-sanitized"
fi

LSTAR=$T/lstar
if [ ! -f "$LSTAR/lstar.apk" ]; then
  mkdir -p "$LSTAR/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$LSTAR/AndroidManifest.xml"
  cat > "$LSTAR/res/values/public.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
  aapt package -f -x -M "$LSTAR/AndroidManifest.xml" -S "$LSTAR/res" -I "$FRAMEWORK" -F "$LSTAR/lstar.apk"
fi

LIBRES=()
for d in "$T"/res-sanitized/*; do LIBRES+=(-S "$d"); done
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
rm -rf "$T/rtxt" "$T/generated-sources/r"
mkdir -p "$T/rtxt" "$T/generated-sources/r"
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${LIBRES[@]}" \
  -I "$FRAMEWORK" -I "$LSTAR/lstar.apk" "${ASSETS[@]}" \
  -F "$AP.tmp" --output-text-symbols "$T/rtxt" -J "$T/rtxt" 2>&1 \
  | grep -v -e 'is beyond type entryCount' -e '^warning: string' -e 'has no default translation' || true
[ -f "$AP.tmp" ] || { echo "aapt failed" >&2; exit 1; }
mv "$AP.tmp" "$AP"
java "$ROOT/tools/ResTool.java" genr "$T/rtxt/R.txt" "$AARS" "$T/generated-sources/r" "$APP_PACKAGES"

CONF=$T/generated-test-resources/com/android/tools
mkdir -p "$CONF"
cat > "$CONF/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$AP
android_merged_assets=$ROOT/src/main/assets
android_custom_package=de.melrefen
EOF
