#!/usr/bin/env bash
# Puts the AARs that Maven resolves on the class path (their classes.jar and libs/*.jar unpacked into
# target/classes, test-scope ones into target/test-classes), then runs Debian's aapt once over the
# app's and the AARs' resources: R for every package, and the resource package Robolectric loads.
# Usage: android-resources.sh <runtime aar paths> <test aar paths>   (paths joined by ':')
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aars" "$target/generated-sources/r"
mkdir -p "$target/aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # aar, class dir
    local aar=$1 dir
    dir="$target/aars/$(basename "$aar" .aar)"
    [ -d "$dir" ] && return 0
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'; done
    return 0
}

IFS=':' read -ra runtime <<< "${1:-}"
IFS=':' read -ra tests <<< "${2:-}"
for aar in "${runtime[@]}"; do [ -n "$aar" ] && unpack "$aar" "$target/classes"; done
for aar in "${tests[@]}"; do [ -n "$aar" ] && unpack "$aar" "$target/test-classes"; done

res_args=(-S src/main/res)
packages=()
for dir in "$target"/aars/*/; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 does not read some aapt2 syntax
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && [ -d "$dir/res" ] && packages+=("$pkg")
    fi
done

extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" "${res_args[@]}" -A src/main/assets \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.lorvitra.youliulanqithree
PROPS
