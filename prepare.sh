#!/bin/sh
# Build step run by Maven in generate-sources: unpacks the AAR libraries, makes R.java and the
# resource apk with Debian's aapt, tells Robolectric where they are, and builds the native
# stand-in libzbeautyengine with gcc. Argument: the build directory.
set -e
cd "$(dirname "$0")"
out=$(cd "$1" && pwd)
res="" pkgs=""
for aar in "$out"/aar/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        pkgs="$pkgs${pkgs:+:}$pkg"
    fi
done
mkdir -p "$out/test-classes/com/android/tools" "$out/generated-sources/r"
for aar in "$out"/aar-test/*.aar; do
    [ -f "$aar" ] || continue
    unzip -p "$aar" classes.jar > "$out/aar-test/classes.jar"
    unzip -qo "$out/aar-test/classes.jar" -d "$out/test-classes" -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$pkgs"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.belnenor.hxc
EOT
if [ -f stubs/zbeautyengine/zbeautyengine.c ]; then
    jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
    [ -n "$JAVA_HOME" ] && jdk=$JAVA_HOME
    mkdir -p "$out/native"
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" \
        -o "$out/native/libzbeautyengine.so" stubs/zbeautyengine/zbeautyengine.c
fi
