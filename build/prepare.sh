#!/usr/bin/env bash
# Resource step of the Maven build (run by exec-maven-plugin in generate-sources).
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to
# target/classes (so they are on the compile and test class paths), their res is linked by
# Debian's aapt together with src/main/res. aapt writes R.java for the app's package and, with
# the same ids, for every other package that reads R, plus the .ap_ that Robolectric loads.
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
target=$base/target
app_package=com.telvotra.app.ui
# Packages of this project (beside the app's own) whose code reads R.
own_packages=com.framework:com.dravivan.print:com.telvotra.httpservice
framework_res=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=()
packages=$own_packages
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$j" ] && (cd "$target/classes" && jar xf "$j" && rm -rf META-INF)
        done
        touch "$dir/.unpacked"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $name != androidx.* ]]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && [ ! -f "$base/src/main/java/${pkg//.//}/R.java" ]; then
        packages=$packages:$pkg
    fi
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    -I "$framework_res" \
    --extra-packages "$packages" \
    -J "$target/generated-sources/r" \
    -F "$target/app.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$app_package
PROPS
