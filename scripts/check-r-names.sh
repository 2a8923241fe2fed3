#!/usr/bin/env bash
# Lists each R name (package type name) that a file in src/main/java or src/pending/java uses
# and that aapt's R (target/generated-sources/r, made by scripts/aapt.sh) lacks. Prints nothing
# and exits 0 when none is missing. android.R is the framework's and is not checked.
set -euo pipefail
cd "$(dirname "$0")/.."
GEN=target/generated-sources/r
[ -d "$GEN" ] || { echo "run scripts/aapt.sh first" >&2; exit 2; }
types='anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|interpolator|layout|menu|mipmap|plurals|raw|string|style|styleable|transition|xml'
used=$(grep -rlE "\bR\.($types)\." src/main/java src/pending/java | while read -r f; do
  # the package of a bare R (or of its alias) is the one the file imports
  bare=$(sed -nE 's/^import ([A-Za-z0-9_.]+)\.R;?\s*$/\1/p' "$f" | head -n 1)
  # a piece cut from its file (a .txt beside it) left the imports behind: the app's R
  [ -n "$bare" ] || bare=com.noveldawn.app
  aliases=$(sed -nE 's/^import ([A-Za-z0-9_.]+)\.R as ([A-Za-z0-9_]+);?\s*$/\2 \1/p' "$f")
  # a name that runs into a backslash lies inside a string literal, not code
  grep -oE "([A-Za-z0-9_]+\.)*[A-Za-z0-9_]*R\.($types)\.[A-Za-z0-9_]+\\\\?" "$f" | grep -v '\\$' |
    while IFS=. read -r -a parts; do
      n=${#parts[@]}; name=${parts[n-1]}; type=${parts[n-2]}; r=${parts[n-3]}
      pkg=$(IFS=.; echo "${parts[*]:0:n-3}")
      if [ "$r" != R ]; then
        pkg=$(echo "$aliases" | awk -v a="$r" '$1 == a {print $2}')
        [ -n "$pkg" ] || continue
      elif [ -z "$pkg" ]; then
        pkg=$bare
      fi
      [ "$pkg" = android ] || echo "$pkg $type $name"
    done
done | sort -u)
have=$(find "$GEN" -name R.java | while read -r j; do
  pkg=$(sed -nE 's/^package ([A-Za-z0-9_.]+);/\1/p' "$j")
  awk -v p="$pkg" '/static final class [a-z]+/ {for (i = 1; i <= NF; i++) if ($i == "class") t = $(i + 1)}
    /static final int/ {for (i = 1; i <= NF; i++) if ($i ~ /=/) {split($i, a, "="); if (a[1] != "") print p, t, a[1]; else print p, t, $(i - 1)}}' "$j"
done | sed 's/ *{//' | sort -u)
missing=$(comm -23 <(echo "$used") <(echo "$have"))
[ -z "$missing" ] && exit 0
echo "$missing"
echo "$(echo "$missing" | wc -l) R names missing" >&2
exit 1
