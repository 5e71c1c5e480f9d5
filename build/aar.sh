#!/bin/sh
# Run by Maven at generate-sources. Maven puts no AAR on a class path, so this unpacks the AARs
# that copy-dependencies left in target/aar: main ones into target/classes, test-only ones into
# target/test-libs (on the tests' class path, where Surefire looks for no tests). Then Debian's
# aapt links the app's resources with the libraries' ones and writes every R class
# (target/generated-sources/r) and the resource apk Robolectric loads.
set -e
T=target
mkdir -p $T/generated-sources/r $T/classes $T/test-libs
res="" pkgs=""
for scope in main test; do
  out=$T/classes
  [ $scope = test ] && out=$T/test-libs
  for aar in $T/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ $scope = test ] && [ -e "$T/aar/main/${aar##*/}" ] && continue
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
    if [ $scope = main ] && [ -d "$dir/res" ]; then
      res="$res -S $dir/res"
      pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
  done
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $res --extra-packages "${pkgs#:}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
