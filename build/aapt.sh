#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their classes on
# the class path (target/classes), merges their assets with the app's, and runs one aapt that makes
# R for the app, the map library and each AAR package, and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/aar" "$t/merged-assets" "$t/generated-sources/r"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$t/merged-assets/"; fi
if [ -d "$t/aar-files" ]; then
    for f in "$t"/aar-files/*.aar; do
        [ -e "$f" ] || continue
        d="$t/aar/$(basename "$f" .aar)"
        rm -rf "$d"; mkdir -p "$d"
        unzip -q -o "$f" -d "$d"
        if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$t/classes"; fi
        for j in "$d"/libs/*.jar; do
            if [ -e "$j" ]; then unzip -q -o "$j" -d "$t/classes"; fi
        done
        if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$t/merged-assets/"; fi
    done
    rm -rf "$t/aar-files"
fi
res=(-S src/main/res)
pkgs=(tang.com.maplibrary)
for d in "$t"/aar/*/; do
    name=$(basename "$d")
    case "$name" in androidx.*) ;; *) [ -d "$d/res" ] && res+=(-S "$d/res") ;; esac
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -A "$t/merged-assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
