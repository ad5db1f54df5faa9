#!/usr/bin/env bash
# The app's start: builds, then launches the launcher activity under Robolectric (its host here),
# printing the screen's views and writing target/launch-app.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp -q test-compile
exec java -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote --add-opens java.base/java.io=ALL-UNNAMED -cp "$(cat target/test-classpath.txt):target/classes:target/test-classes" com.fenrovex.rental.AppMain
