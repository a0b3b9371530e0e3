#!/usr/bin/env bash
# Links the app's resources with the served AARs' resources through Debian's aapt (v1):
# writes R.java for com.melsato.drama and every other R package, and the resources apk Robolectric loads.
# usage: aapt.sh MANIFEST APP_RES AAR_DIR GEN_DIR OUT_APK
set -euo pipefail
manifest=$1 res=$2 aars=$3 gen=$4 apk=$5
framework=/usr/share/android-framework-res/framework-res.apk
work=$(dirname "$apk")/aar-res
rm -rf "$work" "$gen" && mkdir -p "$work" "$gen"
args=() packages=(com.jallazo.sdk com.luck.picture.lib com.tencent.liteav.demo.superplayer)
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] || continue
  # aapt v1 reads no <id name="x"/> tags (lifecycle 2.3+): write them in the older form.
  cp -r "$dir/res" "$work/$name"
  find "$work/$name" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
  args+=(-S "$work/$name")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" -S "$res" "${args[@]}" \
  -J "$gen" -F "$apk" --extra-packages "$extra"
