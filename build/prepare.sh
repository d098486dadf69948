#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar: their classes go on the class path
# (target/classes) and their res/ is linked with the app's by Debian's aapt, which writes one R
# class per package. Robolectric then reads the linked resources through test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/classes $T/aar-unpacked $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=()
PACKAGES="com.evvetec.cmenlarger:com.evvetec.bratenix:cm.lib"
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt 10 refuses <id name="x"/> inside values files
    [ -d "$dir/res" ] && grep -rl '<id name=' "$dir/res" | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
  fi
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*.MF' 'META-INF/*.version' 'META-INF/proguard/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    PACKAGES="$PACKAGES:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$PACKAGES"
ROOT=$(pwd)
APK=$T/app.ap_
case "$T" in /*) ;; *) APK=$ROOT/$APK;; esac
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$APK
android_merged_assets=$ROOT/src/main/assets
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.alvaza.cmmagnify
PROPS
