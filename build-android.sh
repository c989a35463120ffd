#!/usr/bin/env bash
# Called by Maven in generate-sources: unpacks the AARs onto the class paths and runs aapt,
# which writes R for this app and for each AAR's package, and the resource package .ap_.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-res $t/generated-sources/r
mkdir -p $t/aar-res $t/classes $t/test-classes $t/generated-sources/r

unpack() { # $1: folder of AARs, $2: class folder
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        d=$t/aar-res/$(basename "$aar" .aar)
        mkdir -p "$d"
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
unpack $t/aars $t/classes
unpack $t/test-aars $t/test-classes

res=(-S src/main/res)
packages=()
for d in $t/aar-res/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && [ -d "$d/res" ] && packages+=("$p")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
