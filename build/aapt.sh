#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and compiles the manifest and resources with Debian's aapt:
# R for com.news.vokal, video.player and each library package with resources, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-target}
mkdir -p $t/aars $t/classes $t/test-classes $t/generated-sources/aapt
app=$(tr ':' '\n' < $t/aars-app.txt)
res=() pkgs=()
for aar in $(tr ':' '\n' < $t/aars-all.txt); do
  d=$t/aars/$(basename "$aar" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && unzip -qo "$aar" -d "$d"; }
  dest=$t/test-classes
  if grep -qxF "$aar" <<< "$app"; then
    dest=$t/classes
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
done
extra=$(IFS=:; echo "${pkgs[*]}:video.player")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" --extra-packages "$extra" \
  -J $t/generated-sources/aapt -F $t/resources.ap_
