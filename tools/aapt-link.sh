#!/bin/bash
# Links app res + res of every unpacked AAR with Debian aapt (v1); writes R.java files and resources.ap_.
# usage: aapt-link.sh <aar-unpack-dir> <app-manifest> <app-res> <gen-dir> <out.ap_> <android.jar-or-framework-res.apk> [skip-regex] [extra-app-packages]
#   skip-regex: AAR dirs (named group-artifactId-version) whose res/ is left out, e.g. old support libs
#   extra-app-packages: colon-joined packages that get an R of the app's own resources too (older code imports them)
set -euo pipefail
AARDIR=$1; MANIFEST=$2; APPRES=$3; GEN=$4; OUT=$5; FW=$6; SKIP=${7:-^$}
mkdir -p "$GEN"; SARGS=(); PKGS=(${8:+$8})
for d in "$AARDIR"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [[ "$(basename "$d")" =~ $SKIP ]]; then continue; fi
  if [ -d "$d/res" ]; then
    # aapt v1 cannot parse three aapt2-only constructs; rewrite them in place (idempotent)
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    SARGS+=(-S "$d/res")
  fi
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS+=("$p")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$APPRES" $( [ -d "$(dirname "$APPRES")/assets" ] && echo -A "$(dirname "$APPRES")/assets" ) "${SARGS[@]}" -I "$FW" \
  --extra-packages "$EXTRA" -J "$GEN" -F "$OUT"
