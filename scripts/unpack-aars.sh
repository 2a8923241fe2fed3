#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to android-libs/target/aar-files:
# its classes.jar and libs/*.jar go into android-libs/target/classes (the module's jar), its
# res/ and AndroidManifest.xml stay under android-libs/target/aars/<name>/ for scripts/aapt.sh.
set -euo pipefail
cd "$(dirname "$0")/../android-libs/target"
rm -rf aars && mkdir -p aars classes
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "aars/$name"
  (cd "aars/$name" && jar xf "../../$aar")
  for j in "aars/$name/classes.jar" aars/"$name"/libs/*.jar; do
    [ -f "$j" ] && (cd classes && jar xf "../$j")
  done
done
rm -rf classes/META-INF/MANIFEST.MF classes/META-INF/*.SF classes/META-INF/*.RSA
