#!/usr/bin/env bash
# Makes R.java (target/generated-sources/r) and the resource APK Robolectric loads
# (target/resources.ap_) with Debian's aapt, from the app's res and the AARs' res that
# android-libs unpacked. aapt is older than some library resources: the build fixes its own
# copies of them (android-libs/target/aars), never the libraries themselves.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=android-libs/target/aars
GEN=target/generated-sources/r
mkdir -p "$GEN" target/aapt
res=(-S src/main/res)
pkgs=(app.framework.common)
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then
    # aapt knows no format on attributes that alias android: ones (constraintlayout),
    # and no <id> tag (an <item type="id"> to it)
    grep -rlE '<attr [^>]*name="android:|<id name=' "$d/res" |
      xargs -r sed -i -E \
        -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
        -e 's/<id name="([^"]*)"/<item type="id" name="\1"/g' || true
    res+=(-S "$d/res")
  fi
  [ -f "$d/AndroidManifest.xml" ] &&
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
# aapt wants an id declared before a layout refers to it: one values file declares each
ids=target/aapt/res/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+"' "$AARS"/*/res/layout* 2>/dev/null | sort -u |
    sed -E 's|"@id/([^"]*)"|    <item type="id" name="\1"/>|'
  echo '</resources>'
} > "$ids/library_ids.xml"
res+=(-S target/aapt/res)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^$' | sort -u | paste -sd: -)
rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" \
  -F target/resources.ap_
