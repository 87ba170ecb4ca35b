#!/usr/bin/env bash
# Installs what is missing (Debian's aapt, android-framework-res, prosody), starts the stand-in IM
# server, builds and runs all tests, then stops the IM server.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v prosody >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res prosody >/dev/null
fi
bash stubs/im-server.sh stop
bash stubs/im-server.sh register student1 123456
bash stubs/im-server.sh register student2 123456
bash stubs/im-server.sh start
trap 'bash stubs/im-server.sh stop' EXIT
mvn -B clean test
