#!/usr/bin/env python3
"""Stand-in for the app's API, content and ads hosts (the server side that is not in the project).

One loopback HTTP server answers the three base URLs of res/values/settings.xml:
  /api/public/api/<endpoint>      the API (JSON POSTs; a guest token, then "Authorization: Bearer")
  /content/{resource,video,fonts}/ the media files of this folder
  /ads/api/public/api/<endpoint>  the in-house ads
Replies take the shapes of the app's response classes: {"code", "message", "cause", "data"}. Its data is
data.json and the media files here. Tokens live as long as the process; an unknown token gets 401
"Token Expired." with a new token as the cause, a call without one 400.

    python3 stubs/hosts/server.py [--port 8080]   (0 takes a free port)

It prints its base URL (http://127.0.0.1:PORT/) on the first line of its output once it listens.
"""
import argparse
import json
import os
import secrets
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
MEDIA = {"resource", "video", "fonts"}
TYPES = {".png": "image/png", ".mp4": "video/mp4", ".mp3": "audio/mpeg", ".ttf": "font/ttf"}
TOKENS = set()
INSTALLS = {}
ENDPOINTS = {}
ADS = {"getLinkWithLastSyncTime", "addAnalyticsForAppInstallByAdvertise"}


def endpoint(*names):
    """Registers an Api method as the answer of these endpoints."""
    def register(method):
        for name in names:
            ENDPOINTS[name] = method
        return method
    return register


class Fail(Exception):
    def __init__(self, status, message, cause=""):
        super().__init__(message)
        self.status, self.message, self.cause = status, message, cause


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S", time.gmtime())


def newer(items, since, key="updated_at"):
    """The items changed after the client's last sync time ("0" or empty: all)."""
    since = str(since or "0")
    return [i for i in items if since == "0" or i.get(key, "") > since]


def page_of(items, body, size=10):
    """One page (page from 1, item_count) and whether another follows."""
    page = max(int(body.get("page") or 1), 1)
    count = int(body.get("item_count") or size)
    start = (page - 1) * count
    return items[start:start + count], start + count < len(items)


def catalog(catalog_id):
    return next((c for c in DATA["catalogs"] if c["catalog_id"] == catalog_id), None)


def catalogs_of(sub_category_id):
    return [c for c in DATA["catalogs"] if c["sub_category_id"] == sub_category_id]


def matches(item, query):
    query = (query or "").strip().lower()
    words = [item.get("name", "").lower()] + [t.strip() for t in item.get("tag", "").lower().split(",")]
    return not query or any(query in w for w in words)


class Api:
    """The endpoints; each takes the request body and the content base URL, and returns "data"."""

    def __init__(self, content):
        self.content = content

    def url(self, kind, name):
        return self.content + kind + "/" + name if name else ""

    def catalog_item(self, c):
        image = self.url("resource", c["image"])
        return {"catalog_id": c["catalog_id"], "name": c["name"], "is_free": c["is_free"],
                "is_featured": c["is_featured"], "is_offline": 0, "updated_at": c["updated_at"],
                "thumbnail_img": image, "compressed_img": image, "original_img": image,
                "webp_thumbnail_img": image}

    def font_catalog(self, c):
        item = self.catalog_item(c)
        item["font_list"] = [self.font(f) for f in DATA["fonts"] if f["catalog_id"] == c["catalog_id"]]
        return item

    def font(self, f):
        return {"font_id": f["font_id"], "catalog_id": f["catalog_id"], "font_name": f["font_name"],
                "font_file": f["font_file"], "font_url": self.url("fonts", f["font_file"]), "ios_font_name": f["font_name"]}

    def card(self, t):
        return {"json_id": t["json_id"], "catalog_id": t["catalog_id"], "name": t["name"],
                "sample_image": self.url("resource", t["image"]), "is_free": t["is_free"],
                "is_featured": catalog(t["catalog_id"])["is_featured"], "is_offline": 0,
                "width": t["width"], "height": t["height"], "updated_at": t["updated_at"]}

    def template(self, t):
        design = {"json_id": t["json_id"], "is_offline": 0, "is_free": t["is_free"], "is_portrait": 1,
                  "width": t["width"], "height": t["height"], "sample_image": self.url("resource", t["image"]),
                  "image_sticker_json": []}
        design.update(t["json"])
        return design

    def image(self, i):
        image = self.url("resource", i["image"])
        return {"img_id": i["img_id"], "is_free": i["is_free"], "width": i["width"], "height": i["height"],
                "thumbnail_img": image, "compressed_img": image, "original_img": image, "webp_thumbnail": image,
                "video_file": self.url("video", i.get("video")), "content_type": 2 if i.get("video") else 1,
                "is_featured": "0", "is_portrait": 1}

    # ---- API host ----

    @endpoint("getCatalogBySubCategoryId")
    def getCatalogBySubCategoryId(self, body):
        return {"category_list": [self.catalog_item(c) for c in catalogs_of(body.get("sub_category_id"))]}

    @endpoint("getCatalogBySubCategoryIdWithLastSyncTime")
    def getCatalogBySubCategoryIdWithLastSyncTime(self, body):
        found = newer(catalogs_of(body.get("sub_category_id")), body.get("last_sync_time"))
        return {"category_list": [self.catalog_item(c) for c in found], "total_record": len(found), "last_sync_time": now()}

    @endpoint("getJsonSampleDataWithLastSyncTime_webp")
    def getJsonSampleDataWithLastSyncTime_webp(self, body):
        catalog_id = body.get("catalog_id") or 0
        found = [t for t in DATA["templates"] if catalog(t["catalog_id"])["sub_category_id"] == body.get("sub_category_id")
                 and catalog_id in (0, t["catalog_id"])]
        found = newer(found, body.get("last_sync_time"))
        cards, more = page_of(found, body)
        return {"sample_cards": [self.card(t) for t in cards], "is_next_page": more, "total_record": len(found),
                "last_sync_time": now()}

    @endpoint("getJsonData")
    def getJsonData(self, body):
        return {"json_list": [self.template(t) for t in DATA["templates"] if t["json_id"] == body.get("json_id")]}

    @endpoint("getDeletedJsonId")
    def getDeletedJsonId(self, body):
        known = {t["json_id"] for t in DATA["templates"]}
        return {"json_id_list": [i for i in body.get("json_id_list") or [] if i not in known]}

    @endpoint("getDeletedCatalogId")
    def getDeletedCatalogId(self, body):
        known = {c["catalog_id"] for c in DATA["catalogs"]}
        return {"catalog_id_list": [i for i in body.get("catalog_id_list") or [] if i not in known],
                "sub_category_id": body.get("sub_category_id")}

    @endpoint("getImagesByCatalogId", "getBkgVideosByCatalogId", "getContentByCatalogId")
    def images(self, body):
        found = [i for i in DATA["images"] if i["catalog_id"] == body.get("catalog_id")]
        shown, more = page_of(found, body, size=len(found) or 1)
        items = [self.image(i) for i in shown]
        return {"image_list": items, "result": items, "is_next_page": more, "total_record": len(found)}

    @endpoint("getAudioByCatalogId")
    def getAudioByCatalogId(self, body):
        found = [s for s in DATA["songs"] if s["catalog_id"] == body.get("catalog_id")]
        songs, more = page_of(found, body)
        return {"result": [{"img_id": s["img_id"], "title": s["title"], "tag": s["tag"], "genre": s["genre"],
                            "duration": s["duration"], "is_free": s["is_free"], "content_type": 3, "format_name": "mp3",
                            "size": round(os.path.getsize(os.path.join(HERE, "resource", s["file"])) / 1048576, 3),
                            "audio_file": self.url("resource", s["file"])} for s in songs],
                "is_next_page": more, "total_record": len(found)}

    @endpoint("getCatalogsByTypeInWebp")
    def getCatalogsByTypeInWebp(self, body):
        found = [c for c in catalogs_of(body.get("sub_category_id")) if not body.get("is_free") or c["is_free"] == 1]
        return {"result": [self.catalog_item(c) for c in found], "is_next_page": False, "total_record": len(found)}

    @endpoint("getAllFontsByCatalogId")
    def getAllFontsByCatalogId(self, body):
        c = catalog(body.get("catalog_id"))
        if c is None:
            raise Fail(404, "Catalog does not exist.")
        return self.font_catalog(c)

    @endpoint("searchCatalogBySubCategoryId")
    def searchCatalogBySubCategoryId(self, body):
        found = [c for c in catalogs_of(body.get("sub_category_id")) if matches(c, body.get("search_category"))]
        shown, more = page_of(found, body)
        return {"result": [self.font_catalog(c) for c in shown], "is_next_page": more, "total_record": len(found)}

    @endpoint("getSearchTagBySubCategoryId")
    def getSearchTagBySubCategoryId(self, body):
        found = [{"id": t["id"], "tag_name": t["tag_name"]} for t in DATA["search_tags"]
                 if t["sub_category_id"] == body.get("sub_category_id")]
        tags, more = page_of(found, body)
        return {"tag_list": tags, "is_next_page": more, "total_record": len(found)}

    @endpoint("getCorruptedFontList")
    def getCorruptedFontList(self, body):
        gone = newer(DATA["deleted"]["fonts"], body.get("last_sync_time"), "deleted_at")
        result = []
        for c in {f["catalog_id"] for f in gone}:
            item = self.catalog_item(catalog(c) or {"catalog_id": c, "name": "", "image": "", "is_free": 1,
                                                    "is_featured": 0, "updated_at": ""})
            item["font_list"] = [self.font(f) for f in gone if f["catalog_id"] == c]
            result.append(item)
        return {"result": result, "last_sync_time": now()}

    @endpoint("getVideosFromPixabay")
    def getVideosFromPixabay(self, body):
        found = [v for v in DATA["stock_videos"] if matches({"tag": v["tags"]}, body.get("search_query"))]
        shown, more = page_of(found, body)
        hits = [{"id": v["id"], "type": "film", "tags": v["tags"], "user": v["user"], "user_id": 1, "duration": v["duration"],
                 "pageURL": "", "userImageURL": "", "views": 0, "downloads": 0, "likes": 0, "comments": 0,
                 "videos": {size: {"url": self.url("video", v["video"]), "thumbnail": self.url("resource", v["image"])}
                            for size in ("tiny", "small", "medium")}} for v in shown]
        return {"result": {"hits": hits}, "is_next_page": more, "is_cache": 0}

    # ---- ads host ----

    @endpoint("getLinkWithLastSyncTime")
    def getLinkWithLastSyncTime(self, body):
        since = body.get("last_sync_time")
        links = [{"ads_id": a["ads_id"], "name": a["name"], "app_description": a["app_description"], "url": a["url"],
                  "cta_text": a["cta_text"], "cta_is_visible": 1, "content_type": 1, "platform": body.get("platform") or 1,
                  "app_logo_thumbnail_img": self.url("resource", a["image"]),
                  "app_logo_compressed_img": self.url("resource", a["image"]),
                  "app_logo_original_img": self.url("resource", a["image"]),
                  "fg_thumbnail_img": self.url("resource", a["banner"]),
                  "fg_compressed_img": self.url("resource", a["banner"]),
                  "fg_original_img": self.url("resource", a["banner"]),
                  "update_time": a["updated_at"]} for a in newer(DATA["ads"], since)]
        return {"link_list": links, "advertise_id_list": [d["id"] for d in newer(DATA["deleted"]["ads"], since, "deleted_at")],
                "last_sync_time": now()}

    @endpoint("addAnalyticsForAppInstallByAdvertise")
    def addAnalyticsForAppInstallByAdvertise(self, body):
        INSTALLS[body.get("ads_id")] = INSTALLS.get(body.get("ads_id"), 0) + 1
        return None


class Handler(BaseHTTPRequestHandler):
    def send(self, status, payload, kind="application/json; charset=utf-8"):
        data = payload if isinstance(payload, bytes) else json.dumps(payload).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)

    def do_GET(self):
        parts = self.path.split("?")[0].strip("/").split("/")
        if len(parts) == 3 and parts[0] == "content" and parts[1] in MEDIA:
            path = os.path.join(HERE, parts[1], os.path.basename(parts[2]))
            if os.path.isfile(path):
                with open(path, "rb") as media:
                    return self.send(200, media.read(), TYPES.get(os.path.splitext(path)[1], "application/octet-stream"))
        self.send(404, {"code": 404, "message": "Not found.", "cause": ""})

    do_HEAD = do_GET

    def do_POST(self):
        path = self.path.split("?")[0]
        endpoint = path.rsplit("/", 1)[-1]
        api = Api("http://%s/content/" % self.headers.get("Host", "127.0.0.1"))
        try:
            if path != ("/ads/api/public/api/" if endpoint in ADS else "/api/public/api/") + endpoint \
                    or endpoint not in ENDPOINTS and endpoint != "doLoginForGuest":
                raise Fail(404, "Not found.")
            raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
            body = json.loads(raw or b"{}")
            if endpoint == "doLoginForGuest":
                token = secrets.token_hex(16)
                TOKENS.add(token)
                return self.send(200, {"code": 200, "message": "Login Successfully.", "cause": "", "data": {"session_token": token}})
            if endpoint not in ADS:
                auth = self.headers.get("Authorization", "")
                if not auth.startswith("Bearer ") or not auth[7:].strip():
                    raise Fail(400, "Required field token is missing or empty.")
                if auth[7:].strip() not in TOKENS:
                    token = secrets.token_hex(16)
                    TOKENS.add(token)
                    raise Fail(401, "Token Expired.", token)
            self.send(200, {"code": 200, "message": "Success.", "cause": "", "data": ENDPOINTS[endpoint](api, body)})
        except Fail as e:
            self.send(e.status, {"code": e.status, "message": e.message, "cause": e.cause})
        except (ValueError, TypeError, AttributeError) as e:
            self.send(400, {"code": 400, "message": "Bad request: %s" % e, "cause": ""})

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s\n" % (now(), fmt % args))


def main():
    parser = argparse.ArgumentParser(description=__doc__.split("\n")[0])
    parser.add_argument("--port", type=int, default=8080)
    server = ThreadingHTTPServer(("127.0.0.1", parser.parse_args().port), Handler)
    print("http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
