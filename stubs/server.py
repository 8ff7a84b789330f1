"""Stand-in for the shop's mobile API server (the real one can't be had): state in memory,
seed data from seed.json beside it; start with `python3 stubs/server.py [port]` (default 18080).

Image fields in seed.json hold short names (e.g. "goods_1"); answers turn them into
http://<Host>/img/<name>.png, served here as 160x160 solid-colour PNGs.
Test support: GET /state dumps the state, POST or GET /reset reloads the seed.
"""
import copy, hashlib, json, os, struct, sys, threading, time, zlib
from email.parser import BytesParser
from email.policy import default as email_policy
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

SEED = os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json")
LOCK = threading.Lock()
STATE = {}


def reset():
    with open(SEED, encoding="utf-8") as f:
        seed = json.load(f)
    STATE.clear()
    STATE.update(copy.deepcopy(seed))


def png(name):
    """160x160 solid-colour PNG, big enough to fill the app's picture views; colour from the name."""
    size = 160
    r, g, b = hashlib.md5(name.encode()).digest()[:3]
    raw = b"".join(b"\x00" + bytes([r, g, b]) * size for _ in range(size))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def sign_of(params):
    text = "&".join(f"{k}={params[k]}" for k in sorted(params) if k != "sign")
    return hashlib.md5(text.encode("utf-8")).hexdigest()


class Fail(Exception):
    pass


def find_goods(gid):
    for g in STATE["goods"]:
        if g["goods_id"] == gid:
            return g
    raise Fail("商品不存在")


# ---- API methods: each takes (params, file, img) and returns data or raises Fail ----

def m_index(p, f, img):
    return [{"type": g["type"], "name": g["name"], "eng": g["eng"],
             "info": [{"id": i["id"], "name": i["name"]} for i in g["info"]]} for g in STATE["groups"]]


def m_subject(p, f, img):
    return [{"id": s["id"], "name": s["name"], "image_id": img(s["image"]),
             "special_detail": s["special_detail"]} for s in STATE["subjects"]]


def m_subgoods(p, f, img):
    subj = next((s for s in STATE["subjects"] if s["id"] == p.get("id", "")), None)
    goods = {g["goods_id"]: g for g in STATE["goods"]}
    ids = subj["goods"] if subj else []
    return [{"id": gid, "name": goods[gid]["name"], "image_id": img(goods[gid]["image"]),
             "special_detail": ""} for gid in ids if gid in goods]


def m_goods(p, f, img):
    gid, kind = p.get("id", ""), p.get("type", "")
    key = "brand_id" if kind == "brand" else "cat_id"
    page_no = max(int(p.get("page_no") or 1), 1)
    size = int(p.get("page_size") or 20)
    found = [g for g in STATE["goods"] if g[key] == gid]
    page = found[(page_no - 1) * size: page_no * size]
    return {"url": img(f"{'brand' if kind == 'brand' else 'cat'}_{gid}"),
            "goods": [{"goods_id": g["goods_id"], "name": g["name"], "bn": g["bn"], "cost": g["cost"],
                       "mktprice": g["mktprice"], "image_default_id": img(g["image"]),
                       "likes_num": int(g["likes_num"]), "is_like": int(g["is_like"])} for g in page]}


def m_add_fav(p, f, img):
    g = find_goods(p.get("gid", ""))
    if int(g["is_like"]):
        raise Fail("已收藏")
    g["is_like"], g["likes_num"] = 1, int(g["likes_num"]) + 1
    STATE["favourites"][g["goods_id"]] = {"gid": g["goods_id"], "type": p.get("type", "")}
    return "收藏成功"


def m_del_fav(p, f, img):
    g = find_goods(p.get("gid", ""))
    if not int(g["is_like"]):
        raise Fail("未收藏")
    g["is_like"], g["likes_num"] = 0, max(int(g["likes_num"]) - 1, 0)
    STATE["favourites"].pop(g["goods_id"], None)
    return "取消收藏成功"


def m_add_comments(p, f, img):
    g = find_goods(p.get("goods_id", ""))
    if not p.get("comment", "").strip():
        raise Fail("请填写评价")
    STATE["comments"].setdefault(g["goods_id"], []).append({
        "author": "会员", "comment": p["comment"], "spec_info": "", "author_avatar": "avatar_member",
        "time": str(int(time.time())), "addon": {"hidden_name": "YES" if p.get("hidden_name") == "1" else "NO"},
        "goods_point": p.get("goods_point_new", ""), "order_id": p.get("order_id", ""),
        "product_id": p.get("product_id", "")})
    return "评论成功"


def m_detail(p, f, img):
    g = find_goods(p.get("goods_id", ""))
    comments = [dict(c, author_avatar=img(c["author_avatar"]))
                for c in STATE["comments"].get(g["goods_id"], [])]
    return {"goods_id": g["goods_id"], "name": g["name"], "price": g["cost"], "mktprice": g["mktprice"],
            "image_default_id": img(g["image"]), "comments": comments}


def m_send_msg(p, f, img):
    if not p.get("comment", "").strip():
        raise Fail("请填写内容")
    STATE["messages"].append({k: p.get(k, "") for k in ("comment", "subject", "contact")})
    return "提交成功"


def m_resetpassword(p, f, img):
    acc = next((a for a in STATE["accounts"] if a["account"] == p.get("account", "")), None)
    if acc is None:
        raise Fail("该账号不存在")
    pw = p.get("login_password", "")
    if not pw or pw != p.get("psw_confirm", ""):
        raise Fail("两次密码不一致")
    acc["password"] = pw
    return "重置成功"


def m_get_dlycorp(p, f, img):
    return [{"corp_id": c["corp_id"], "name": c["name"]} for c in STATE["dlycorp"]]


def m_save_delive(p, f, img):
    if not p.get("order_id") or not p.get("logi_no"):
        raise Fail("物流信息不完整")
    rec = {k: p.get(k, "") for k in ("order_id", "logi_id", "logi_no", "logi_name")}
    STATE["deliveries"][p["order_id"]] = rec
    return "保存成功"


def m_get_delive(p, f, img):
    rec = STATE["deliveries"].get(p.get("order_id", ""))
    if rec is None:
        raise Fail("暂无物流信息")
    return rec


def m_return_save(p, f, img):
    if not p.get("order_id") or not p.get("type") or not p.get("title"):
        raise Fail("申请信息不完整")
    rec = {k: v for k, v in p.items() if k != "sign"}
    rec["file_name"] = f[0] if f else ""
    rec["file_size"] = len(f[1]) if f else 0
    STATE["returns"][p["order_id"]] = rec
    return "提交成功"


METHODS = {
    "mobileapi.index.index": m_index, "mobileapi.index.subject": m_subject,
    "mobileapi.index.subgoods": m_subgoods, "mobileapi.index.goods": m_goods,
    "mobileapi.member.add_fav": m_add_fav, "mobileapi.member.del_fav": m_del_fav,
    "mobileapi.member.add_comments": m_add_comments, "mobileapi.goods.detail": m_detail,
    "mobileapi.member.send_msg": m_send_msg, "mobileapi.passport.resetpassword": m_resetpassword,
    "mobileapi.aftersales.get_dlycorp": m_get_dlycorp, "mobileapi.aftersales.save_delive": m_save_delive,
    "mobileapi.aftersales.get_delive": m_get_delive, "mobileapi.aftersales.return_save": m_return_save,
}


def parse_body(ctype, body):
    """Returns (text params, (filename, bytes) or None)."""
    if ctype.lower().startswith("multipart/form-data"):
        msg = BytesParser(policy=email_policy).parsebytes(
            b"Content-Type: " + ctype.encode("latin-1") + b"\r\n\r\n" + body)
        params, upload = {}, None
        for part in msg.iter_parts():
            name = part.get_param("name", header="content-disposition")
            data = part.get_payload(decode=True) or b""
            if part.get_filename() is not None or name == "file":
                upload = (part.get_filename() or "", data)
            elif name is not None:
                params[name] = data.decode("utf-8")
        return params, upload
    return dict(parse_qsl(body.decode("utf-8"), keep_blank_values=True, encoding="utf-8")), None


class Handler(BaseHTTPRequestHandler):
    def log_message(self, *args):
        pass

    def send(self, code, body, ctype="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def handle_any(self, query, body=b"", ctype=""):
        path = urlsplit(self.path).path
        if path == "/state":
            with LOCK:
                return self.send(200, STATE)
        if path == "/reset":
            with LOCK:
                reset()
            return self.send(200, {"rsp": "succ"})
        if path.startswith("/img/") and path.endswith(".png") and self.command == "GET":
            return self.send(200, png(path[5:-4]), "image/png")
        if path != "/api":
            return self.send(404, {"rsp": "fail", "data": "not found"})
        try:
            params, upload = parse_body(ctype, body) if self.command == "POST" else ({}, None)
            params.update(parse_qsl(query, keep_blank_values=True, encoding="utf-8"))
            if params.get("sign", "").lower() != sign_of(params) or "sign" not in params:
                return self.send(200, {"rsp": "fail", "data": "签名错误"})
            fn = METHODS.get(params.get("method", ""))
            if fn is None:
                return self.send(200, {"rsp": "fail", "data": "未知方法"})
            host = self.headers.get("Host") or f"127.0.0.1:{self.server.server_port}"
            img = lambda name: name if name.startswith("http") else f"http://{host}/img/{name}.png"
            with LOCK:
                try:
                    out = {"rsp": "succ", "data": fn(params, upload, img)}
                except Fail as e:
                    out = {"rsp": "fail", "data": str(e)}
            self.send(200, out)
        except Exception as e:  # handler bug or malformed input: the app maps 500 to "server error"
            self.send(500, {"rsp": "fail", "data": f"server error: {e!r}"})

    def do_GET(self):
        self.handle_any(urlsplit(self.path).query)

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        self.handle_any(urlsplit(self.path).query, body, self.headers.get("Content-Type", ""))


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    reset()
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"stub API server on http://127.0.0.1:{port}/api", flush=True)
    server.serve_forever()
