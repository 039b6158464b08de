#!/usr/bin/env bash
# Runs aapt once over the app's res and every unpacked AAR's res: writes R.java for the app
# and each library package, and the resource apk that Robolectric loads.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
gen=$app/target/generated-sources/r
aars=$root/libs/target/aar
mkdir -p "$gen"
args=(-S "$root/src/main/res")
pkgs=()
for d in "$aars"/*; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$gen" -M "$root/src/main/AndroidManifest.xml" "${args[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$app/target/resources.ap_"
mkdir -p "$app/target/test-classes/com/android/tools"
cat > "$app/target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$app/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.example.yxy.wuyanmei
PROPS
