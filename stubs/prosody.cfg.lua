-- Stand-in IM server config: Debian's prosody serving server.example on 127.0.0.1:5222 without TLS,
-- for runs and tests of the app's IM code. Started and stopped by stubs/im-server.sh, which sets IM_DIR.
local dir = os.getenv("IM_DIR") or "/tmp/piccdj-im"
run_as_root = true
daemonize = true
data_path = dir .. "/data"
pidfile = dir .. "/prosody.pid"
log = { info = dir .. "/prosody.log" }
certificates = dir .. "/certs"
modules_enabled = { "roster"; "saslauth"; "ping" }
c2s_interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = {}
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_hashed"

VirtualHost "server.example"
