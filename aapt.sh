#!/usr/bin/env bash
# Unzips the AARs' classes onto the class path and builds R and the resource table with aapt.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes
res=(); pk=()
for a in $T/aar/*.aar; do d=${a%.aar}; [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }; done
for d in $T/aar/*/; do
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -qo "../../$d/classes.jar" -x 'META-INF/*')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then sed -i 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml; res+=(-S "$d/res"); pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com_android_tools_test_config.tmp <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=au.com.dortelio.steppingstoneselc
P
mkdir -p $T/test-classes/com/android/tools && mv $T/test-classes/com_android_tools_test_config.tmp $T/test-classes/com/android/tools/test_config.properties
