#!/bin/sh
# Stand-in for the app's audio server, which is not known: serves the audio files in this folder
# on this machine (loopback), at the address that Functions.base_url names. Each file sits under
# the path that a dua_aud_ar row of the database names. Usage: sh stubs/audio-server/serve.sh
cd "$(dirname "$0")" && exec python3 -m http.server 8080 --bind 127.0.0.1
