#!/usr/bin/env bash
# Android part of the build: puts each AAR's classes.jar on the class path (target/classes), makes R.java
# for the app and the AARs with aapt, packs the resources that Robolectric reads, and writes
# com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
FRAMEWORK=$1
T=target; R=$T/generated-sources/r
mkdir -p $T/classes $R $T/test-classes/com/android/tools
res=(-S src/main/res); pkgs=()
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    # aapt (v1) reads <item type="id"> where aapt2's AARs write <id>
    [ -d "$d/res" ] && find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -I "$FRAMEWORK" -J $R -F $T/resources.ap_ \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" )
B=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$B/$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=com.jh.cjdwjs.mi
P
