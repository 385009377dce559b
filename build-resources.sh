#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs are copied to target/aars. Maven puts no AAR on
# a classpath, so this unpacks their classes into target/classes, links their resources and the
# app's with Debian's aapt2 into R classes (target/aapt/gen) and a resources apk, and tells
# Robolectric where those are.
set -euo pipefail
t=target
rm -rf $t/aar $t/aapt
mkdir -p $t/aar $t/aapt/gen $t/classes $t/test-classes/com/android/tools
links=()
packages=()
for aar in $(find $t/aars -name "*.aar" | sort); do
  dir=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $t/classes; fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    links+=(-R "$dir/res.zip")
  fi
done
aapt2 compile --dir src/main/res -o $t/aapt/app.zip
aapt2 link --auto-add-overlay --manifest src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk --java $t/aapt/gen \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${links[@]}" -R $t/aapt/app.zip \
  -o $t/aapt/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/aapt/resources.ap_
android_custom_package=yc.com.fundPractice
PROPS
