#!/usr/bin/env bash
# Stand-in IM server for runs and tests: Debian's prosody with stubs/prosody.cfg.lua.
# Usage: im-server.sh start | stop | register NAME PASSWORD
set -euo pipefail
export IM_DIR=${IM_DIR:-/tmp/piccdj-im}
cfg="$(cd "$(dirname "$0")" && pwd)/prosody.cfg.lua"
mkdir -p "$IM_DIR/data" "$IM_DIR/certs"
case "$1" in
  register) prosodyctl --config "$cfg" register "$2" server.example "$3" ;;
  start)
    prosody --config "$cfg" -D
    for _ in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null && exit 0; sleep 0.2; done
    echo "prosody did not start" >&2; exit 1 ;;
  stop)
    [ -f "$IM_DIR/prosody.pid" ] || exit 0
    pid=$(cat "$IM_DIR/prosody.pid"); kill -TERM "$pid" 2>/dev/null || true
    for _ in $(seq 50); do kill -0 "$pid" 2>/dev/null || exit 0; sleep 0.2; done ;;
esac
