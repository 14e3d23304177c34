#!/usr/bin/env bash
# Starts the app in its host: the HR backend stand-in (stubs/hr-server) on 127.0.0.1, then the app
# under Robolectric from its launcher activity (src/test/java/com/lorberex/xwhrms/StartApp.java),
# printing every screen it reaches. Usage: ./start.sh [port]   (port 0 or none: a free one)
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/start-classpath.txt >/dev/null
log=target/hr-server.log
rm -f "$log"
java -cp "target/test-classes:$(cat target/start-classpath.txt)" hrserver.HrServer "${1:-0}" > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null; echo "HR stand-in log: $log"' EXIT
for _ in $(seq 100); do
    url=$(sed -n 's/^HR backend stand-in at //p' "$log" 2>/dev/null || true)
    [ -n "$url" ] && break
    sleep 0.1
done
echo "HR backend stand-in at $url"
mvn -B -q surefire:test -Dtest=StartApp -Dxwhrms.base_url="$url"
