#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources (arg 1 = jetifier-processor classpath), after
# maven-dependency-plugin copied every AAR dependency (transitive, all scopes) into target/aar/.
#  0. jetifies AARs that were built against the old support library (android.support.* -> androidx.*)
#  1. unzips each AAR; its classes.jar (+ libs/*.jar) into target/classes (=> compile + test classpath)
#  2. aapt v1 over src/main/res + all AAR res/ dirs -> R.java for the app and every library
#     package that has resources, and target/resources.ap_ (binary resources for Robolectric)
#  3. writes com/android/tools/test_config.properties for Robolectric (the keys AGP writes)
set -euo pipefail
JETIFIER_CP=${1:?usage: build-res.sh <jetifier-processor classpath>}
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "run ./setup.sh first (apt-get install aapt android-framework-res)" >&2; exit 1; }
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

unpack() { # $1 = aar
  local d=$T/aars/$(basename "$1" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
}
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -1; }

# 0. jetifier (androidx.* libraries are skipped: core keeps some android.support.v4 classes on purpose)
old=()
for a in $T/aar/*.aar; do
  unpack "$a"; d=$T/aars/$(basename "$a" .aar)
  case "$(manifest_pkg "$d")" in androidx.*) continue;; esac
  # (no grep -q: it would SIGPIPE unzip and fail the pipeline under pipefail)
  if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -a 'android/support/' >/dev/null; then old+=("$a"); fi
done
if [ ${#old[@]} -gt 0 ]; then
  echo "jetifying: ${old[*]##*/}"
  java -cp "$JETIFIER_CP" tools/Jetify.java $T/aar-jetified "${old[@]}"
  for a in "${old[@]}"; do unpack "$T/aar-jetified/$(basename "$a")"; done
fi

# 1. + collect res dirs / packages for aapt
res_args=() pkgs=()
for d in $T/aars/*/; do
  d=${d%/}
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    # aapt v1 predates the <id name=".."/> shorthand that newer AGP writes into AAR values
    { grep -rlZ '<id name=' "$d/res" || true; } | xargs -0r sed -i 's|<id name=\("[^"]*"\)/>|<item type="id" name=\1/>|g'
    res_args+=(-S "$d/res")
    # only libraries that define resources (non-empty R.txt) need their own R class
    [ -s "$d/R.txt" ] && pkgs+=("$(manifest_pkg "$d")")
  fi
done

# 2. aapt v1: first -S wins (app), the AAR res dirs are overlays
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "com.cyverix.driver.component_base:com.solvefen.updateapp:com.amap.api.navi:${pkgs[*]}")" \
  -F $T/resources.ap_

# 3. Robolectric (DefaultManifestFactory) reads this from the test classpath, like AGP's
#    unitTests.includeAndroidResources = true
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cyverix.driver
PROPS
