#!/usr/bin/env bash
# Runs the given command with the Firestore stand-in (stubs/firestore.js) listening on localhost
# and FIRESTORE_EMULATOR_HOST pointing at it, then stops the stand-in.
set -eu
dir=$(cd "$(dirname "$0")" && pwd)
[ -d "$dir/node_modules" ] || npm ci --prefix "$dir" --no-audit --no-fund
port=${FIRESTORE_PORT:-8181}
node "$dir/firestore.js" "$port" & pid=$!
trap 'kill $pid' EXIT
for i in $(seq 100); do (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.1; done
export FIRESTORE_EMULATOR_HOST="localhost:$port"
"$@"
