#!/usr/bin/env bash
# Unpacks the AARs into the class output and makes R and the resource apk with Debian's aapt.
# Usage: aapt.sh <target dir> <generated sources dir>
set -euo pipefail
target=$1
gen=$2
root=$(cd "$(dirname "$0")/../.." && pwd)
mkdir -p "$target/classes" "$target/aars-unpacked" "$gen" "$target/test-classes/com/android/tools"
res_args=()
packages=com.jalrinor.gui:com.lorentzos.flingswipe
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aars-unpacked/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$target/classes"
            rm -rf "$target/classes/META-INF"
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_args[@]}" \
    -A "$root/src/main/assets" \
    --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.seltano
PROPS
