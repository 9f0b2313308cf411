#!/usr/bin/env bash
# Makes the AARs that Maven copied into BUILD_DIR/aar/{main,test} usable by javac,
# surefire and Robolectric, and packages the Android resources with aapt 1:
#
#  1. unzips every AAR into its own folder next to it;
#  2. unzips each AAR's classes.jar (and libs/*.jar) into BUILD_DIR/classes (main AARs)
#     or BUILD_DIR/test-classes (test-only AARs, e.g. androidx.test:monitor): Maven puts
#     those two folders on javac's and surefire's class paths;
#  3. runs Debian's aapt against Debian's framework-res.apk over the app's res/ and every
#     AAR's res/ (app first, so it wins; --auto-add-overlay adds library-only resources):
#       BUILD_DIR/resources.ap_               resource APK that Robolectric loads (binary mode)
#       BUILD_DIR/generated-sources/aapt/     R.java for the app and for every library
#                                             package that had resource symbols (R.txt)
#
# usage: android-prepare.sh BUILD_DIR MANIFEST RES_DIR [ASSETS_DIR]     (the pom passes them)
# needs: bash, unzip, aapt, android-framework-res
#        (Debian: apt-get install aapt android-framework-res unzip)
set -euo pipefail

build=$1 manifest=$2 app_res=$3 assets=${4:-}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
r_java=$build/generated-sources/aapt
apk=$build/resources.ap_

for tool in unzip aapt; do
  if ! command -v "$tool" >/dev/null; then
    echo "$0: $tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1
  fi
done
if [ ! -f "$framework" ]; then
  echo "$0: $framework not found: apt-get install android-framework-res" >&2; exit 1
fi

# 1 + 2: unpack the AARs, spread their classes over the class-path folders
unpack_aars() { # AAR_DIR CLASSES_DIR
  local aar lib jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    lib=${aar%.aar}
    rm -rf "$lib"
    unzip -q -o "$aar" -d "$lib"
    for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack_aars "$build/aar/main" "$build/classes"
unpack_aars "$build/aar/test" "$build/test-classes"

# 3: aapt
args=(-S "$app_res")
packages=()
for lib_manifest in "$build"/aar/main/*/AndroidManifest.xml; do
  [ -f "$lib_manifest" ] || continue
  lib=$(dirname "$lib_manifest")
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then
    args+=(-S "$lib/res")
  fi
  # The library's classes refer to its own R class only if it had resource symbols.
  if [ -s "$lib/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib_manifest" | head -n 1)")
  fi
done
if [ ${#packages[@]} -gt 0 ]; then
  args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | LC_ALL=C sort -u | paste -sd: -)")
fi
if [ -n "$assets" ] && [ -d "$assets" ]; then
  args+=(-A "$assets")
fi

rm -rf "$r_java" "$apk"
mkdir -p "$r_java"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" "${args[@]}" -J "$r_java" -F "$apk"
