#!/usr/bin/env bash
# Starts the app as its host does: the stand-in server (stubs/server.py) and a mosquitto broker on
# this machine, then the manifest's launcher activity under Robolectric (stubs/host/StartApp.java)
# with the address settings pointing at them; prints the screen's texts, writes target/screen.png,
# then stops what it started.
set -euo pipefail
cd "$(dirname "$0")/.."
server_port=${SERVER_PORT:-18080}
broker_port=${BROKER_PORT:-18883}
mkdir -p target
mosquitto -p "$broker_port" > target/mosquitto.log 2>&1 &
broker=$!
python3 stubs/server.py --port "$server_port" --broker-port "$broker_port" &
server=$!
trap 'kill $server $broker' EXIT
mvn -q -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dtest.redirect=false -Ddeliver.server="http://127.0.0.1:$server_port/api/" \
  -Ddeliver.broker="tcp://127.0.0.1:$broker_port"
