#!/usr/bin/env bash
# Unpacks each AAR given after the local repository and the class folder into target/aar/<group>.<artifact>
# and puts its classes.jar and libs/*.jar into the class folder (Maven puts no AAR on a class path).
set -eu
repo="$(cd "$1" && pwd -P)"; classes="$2"; shift 2
aars="$(dirname "$classes")/aar"
mkdir -p "$aars" "$classes"
for aar in "$@"; do
  aar="$(cd "$(dirname "$aar")" && pwd -P)/$(basename "$aar")"
  artifact_dir=$(dirname "$(dirname "$aar")")
  name=$(echo "${artifact_dir#"$repo"/}" | tr / .)
  out="$aars/$name"
  [ "$out/.done" -nt "$aar" ] && continue
  rm -rf "$out"; mkdir -p "$out"
  unzip -qo "$aar" -d "$out"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]; fi
  done
  touch "$out/.done"
done
