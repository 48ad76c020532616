#!/usr/bin/env bash
# Android resource step for the Maven build (bound to generate-sources by exec-maven-plugin).
#
#  1. unzips every AAR copied by maven-dependency-plugin (target/aars/{main,test}/*.aar);
#  2. extracts each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
#     target/test-classes (test-only AARs) so javac and surefire see them;
#  3. merges assets (AAR assets, then the app's on top);
#  4. runs Debian's aapt (v1) over the app res + every AAR res, producing
#       - R.java for the app package and for every library package that has an R (R.txt non-empty),
#       - the binary resource apk (.ap_) that Robolectric loads (manifest + resources.arsc + assets).
#
# Inputs come from the environment (set in pom.xml): AAPT FRAMEWORK_APK MANIFEST APP_RES APP_ASSETS
# AARS_DIR R_DIR RES_APK CLASSES_DIR TEST_CLASSES_DIR WORK_DIR
set -euo pipefail
shopt -s nullglob
export LC_ALL=C   # stable (byte-order) AAR order, hence a stable -S order

: "${AAPT:=aapt}"
: "${FRAMEWORK_APK:=/usr/share/android-framework-res/framework-res.apk}"

if ! command -v "$AAPT" >/dev/null 2>&1; then
  echo "android-res.sh: '$AAPT' not found. Install it with: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
if [ ! -f "$FRAMEWORK_APK" ]; then
  echo "android-res.sh: $FRAMEWORK_APK missing. Install it with: apt-get install -y android-framework-res" >&2
  exit 1
fi

rm -rf "$WORK_DIR" "$R_DIR"
mkdir -p "$WORK_DIR/aar" "$WORK_DIR/assets" "$R_DIR" "$CLASSES_DIR" "$TEST_CLASSES_DIR" "$(dirname "$RES_APK")"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)

res_args=(-S "$APP_RES")
extra_pkgs=()

unpack_aars() {   # $1 = dir with .aar files, $2 = where their classes go, $3 = main|test
  local src=$1 classes=$2 kind=$3 aar name dir pkg
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$WORK_DIR/aar/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$classes"
    fi
    if [ -d "$dir/libs" ]; then
      for jar in "$dir"/libs/*.jar; do
        unzip -q -o "$jar" -d "$classes"
      done
    fi
    [ "$kind" = main ] || continue
    if [ -d "$dir/assets" ]; then
      cp -R "$dir/assets/." "$WORK_DIR/assets/"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # AARs built by newer AGP/aapt2 write <id name="x"/>, which aapt v1 rejects with
      # "Found tag id where item is expected": rewrite to the equivalent <item type="id" name="x"/>
      { grep -rlZ --include='*.xml' '<id ' "$dir/res" || true; } | xargs -0 -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
      res_args+=(-S "$dir/res")
    fi
    # library code references <its package>.R: generate it when the AAR's R.txt is non-empty
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
      if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ]; then
        extra_pkgs+=("$pkg")
      fi
    fi
  done
}

unpack_aars "$AARS_DIR/main" "$CLASSES_DIR" main
unpack_aars "$AARS_DIR/test" "$TEST_CLASSES_DIR" test

# app assets win over library assets
if [ -d "$APP_ASSETS" ]; then
  cp -R "$APP_ASSETS/." "$WORK_DIR/assets/"
fi

extra=""
if [ ${#extra_pkgs[@]} -gt 0 ]; then
  extra=$(printf '%s\n' "${extra_pkgs[@]}" | sort -u | paste -sd: -)
fi

aapt_cmd=("$AAPT" package -f -m
  -M "$MANIFEST"
  -I "$FRAMEWORK_APK"
  "${res_args[@]}"
  -A "$WORK_DIR/assets"
  --auto-add-overlay
  ${extra:+--extra-packages "$extra"}
  -J "$R_DIR"
  -F "$RES_APK")
printf '%q ' "${aapt_cmd[@]}" > "$WORK_DIR/aapt-command.txt"
if ! "${aapt_cmd[@]}"; then
  echo "android-res.sh: aapt failed; command: $(cat "$WORK_DIR/aapt-command.txt")" >&2
  exit 1
fi
