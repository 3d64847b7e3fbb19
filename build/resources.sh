#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars/<scope>/), puts their classes on the class path
# (compile scope -> target/classes, test scope -> target/test-classes) and runs aapt over the app's
# and the libraries' resources: R for the app and each library package, and the resource package
# that Robolectric loads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
resdirs=() pkgs=()
for scope in compile test; do
  [ -d "$T/aars/$scope" ] || continue
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  for aar in "$T"/aars/"$scope"/*.aar; do
    name=$(basename "$aar" .aar); out=$T/aar/$name
    if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
      rm -rf "$out"; mkdir -p "$out"; unzip -qo "$aar" -d "$out"
      for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        # exit 11: the jar holds nothing but META-INF
        [ -f "$jar" ] && { unzip -qo "$jar" -d "$dest" -x 'META-INF/*' || [ $? = 11 ]; }
      done
      touch "$out/.done"
    fi
    if [ "$scope" = compile ]; then
      [ -d "$out/res" ] && resdirs+=(-S "$out/res")
      if [ -s "$out/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done
apk=$T/resources.ap_
if [ -f "$apk" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml stubs -newer "$apk" 2>/dev/null | head -1)" ]; then
  exit 0
fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I "$FW" \
  -J "$T/generated-sources/r" -F "$apk" -S src/main/res ${resdirs[@]+"${resdirs[@]}"} \
  --extra-packages "$extra"
