#!/usr/bin/env bash
# Makes R.java for the app, the unpacked AARs and the code's own R packages, and the resource APK
# that Robolectric loads (named in com/android/tools/test_config.properties on the test class path).
set -eu
cd "$(dirname "$0")/.."
target=target
res=(-S src/main/res)
packages=com.cn.alrelio.common:com.example.equipmentconnect
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# R and Manifest classes that the first commit holds keep theirs
rm -f "$target/generated-sources/r/com/renvoro/health/customer100/Manifest.java" "$target/generated-sources/r/online/bellenex/R.java" "$target/generated-sources/r/com/kingja/rxbus2/R.java"
echo "android_resource_apk=$(pwd)/$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
