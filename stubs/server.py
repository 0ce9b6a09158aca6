#!/usr/bin/env python3
"""Stand-in for the ERP server the delivery app talks to (the real one can't be had here).

Plain HTTP on 127.0.0.1. Serves only what the app calls, computing each reply from the state it
loads from data.json at start and keeps in memory. A new order is published to each courier's MQTT
topic (its USER_INT_ID) with Debian's mosquitto_pub.

    python3 stubs/server.py --port 8080 --broker-port 1883
"""
import argparse
import json
import math
import os
import subprocess
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
STATE_NAMES = {0: "待接单", 1: "配送中", 2: "已送达", 4: "已签收"}


class Store:
    def __init__(self, path, broker_port):
        with open(path, encoding="utf-8") as f:
            data = json.load(f)
        self.couriers = data["couriers"]
        self.company = data["company"]
        self.storages = data["storages"]
        self.products = {p["Product_ID"]: p for p in data["products"]}
        self.orders = data["orders"]
        self.articles = data["articles"]
        self.reported = set()  # (USER_INFO_ID, order id) pairs already raised by GetOrderNotify
        self.broker_port = broker_port
        self.lock = threading.Lock()

    def courier(self, user_id):
        return next((c for c in self.couriers if c["USER_INFO_ID"] == user_id), None)

    def order(self, order_id):
        return next((o for o in self.orders if str(o["id"]) == str(order_id)), None)

    def storage_name(self, storage_id):
        return next((s["Storage_Name"] for s in self.storages if s["Storage_ID"] == storage_id), "")

    def total(self, order):
        return sum(self.products[p]["Price"] * q for p, q in order["Lines"])


def ok(message, **extra):
    return dict(Code=1, Message=message, **extra)


def fail(message):
    return {"Code": 0, "Message": message}


def order_number(o):
    return "SO%06d" % o["id"]


def list_row(store, o):
    courier = store.courier(o["Courier"]) or {}
    total = "%.2f" % store.total(o)
    return {
        "Business_Order_ID": str(o["id"]), "order_id": str(o["id"]), "Order_Number": order_number(o),
        "Sales": o["Courier"] or "", "Sales_Name": courier.get("USER_INFO_Name", ""),
        "Customer_ID": "C%d" % o["id"], "Customer_Name": quote(o["Customer_Name"]),
        "Customer_Address": quote(o["Address"]), "Customer_Short_Address": quote(o["Short_Address"]),
        "Customer_Telphone": o["Telphone"], "Customer_Longitude": o["Longitude"], "Customer_Latitude": o["Latitude"],
        "Order_Date": o.get("Date", "2026-12-01"), "Establish_Date": o.get("Date", "2026-12-01"),
        "Order_Sum_Price": total, "Sum_Supply_Price": total, "Amount_Receivable": total,
        "Amount_Finish": total if o["State"] == 4 else "0.00",
        "Amount_Received": "0.00", "Amount_Received_T": "0.00", "Free_Receipt_Amount_T": "0.00",
        "Order_Remark": quote(o["Remark"]), "Order_State": str(o["State"]), "State_Name": STATE_NAMES[o["State"]],
        "WholeDiscount": str(o.get("WholeDiscount", 100)), "ReduceChange": str(o.get("ReduceChange", 0)),
        "Pay_State": "0", "Pay_State_Name": "未付款", "Summary": "%d种商品" % len(o["Lines"]),
        "Storage_Name": store.storage_name(o["Storage_ID"]), "IsByWholePrice": "0", "IsUseWholePrice": "0",
        "Express_Number": "",
    }


def get_order(store, user, req):
    querytype = str(req.get("querytype", "0"))
    keyword = req.get("keyword", "")
    each = int(req.get("each_count", 5))
    page = int(req.get("page_index", 1))
    if querytype == "0":
        rows = [o for o in store.orders if o["State"] == 0]
    else:
        rows = [o for o in store.orders if o["State"] == int(querytype) and o["Courier"] == user]
    if keyword:
        rows = [o for o in rows if keyword in o["Customer_Name"] or keyword in order_number(o)]
    shown = rows[(page - 1) * each: page * each]
    return {"countnum": len(rows), "pages": math.ceil(len(rows) / each),
            "ret": {"Rows": [list_row(store, o) for o in shown]}}


def get_order_by_id(store, req, host):
    o = store.order(req.get("Business_Order_ID"))
    if o is None:
        return {"obj": {"Rows": []}, "detail": {"Rows": []}}
    head = list_row(store, o)
    head.update({"Customer_Name": quote(o["Customer_Name"]), "Customer_Address": quote(o["Address"]),
                 "Order_Remark": o["Remark"], "Customer_Purchase": o["Customer_Name"],
                 "WholeDiscount": o.get("WholeDiscount", 100), "ReduceChange": o.get("ReduceChange", 0),
                 "Storage_ID": o["Storage_ID"], "Express_Company": "",
                 "Sum_Quantity": str(sum(q for _, q in o["Lines"]))})
    detail = []
    for i, (pid, qty) in enumerate(o["Lines"]):
        p = store.products[pid]
        price = "%.2f" % p["Price"]
        detail.append({
            "Product_Sales_ID": "%d-%d" % (o["id"], i + 1), "Business_Order_ID": str(o["id"]), "Stock_ID": "",
            "Product_ID": pid, "Product_Code": p["Product_Code"], "Product_Name": p["Product_Name"],
            "Product_Type": p["Product_Type"], "Factory_ID": "", "Product_Factory": "", "Package": p["Package"],
            "Manufacture_Date": "", "Buy_Date": "", "Expiry_Date": "", "Shipment_Date": "", "Shipment_Address": "",
            "Storage_ID": o["Storage_ID"], "Storage_Name": store.storage_name(o["Storage_ID"]),
            "Quantity": str(qty), "Measure_ID": "", "Unit": p["Unit"], "Price": price,
            "Suggest_Price": "%.2f" % p.get("Suggest_Price", p["Price"]),
            "WholeSale_Price": price, "Supply_Price": price, "Purchase_Price": "", "Discount": "100",
            "PuCurrency_Name": "", "PuCurrency_ID": "", "Additional_Price": "", "AddCurrency_ID": "",
            "AddCurrency_Name": "", "Remark": "", "Admin_ID": "", "IsTrue": "1", "ProductImg": p["Image"],
            "ProductImgFirst": "http://%s/img/%s" % (host, p["Image"]),
        })
    return {"obj": {"Rows": [head]}, "detail": {"Rows": detail}}


def move(store, user, order_id, need, to, message):
    """Moves an order in state need (and, past 0, the caller's) to state to."""
    o = store.order(order_id)
    if o is None:
        return fail("订单不存在")
    if o["State"] != need or (need != 0 and o["Courier"] != user):
        return fail("订单状态已变更，不能操作")
    o["State"] = to
    o["Courier"] = None if to == 0 else user
    return ok(message)


def submit_order(store, req):
    if not any(s["Storage_ID"] == req.get("Storage_ID") for s in store.storages):
        return fail("请选择仓库")
    lines = [[d["Product_ID"], float(d.get("Quantity") or 0)] for d in req.get("detail", [])
             if d.get("Product_ID") in store.products]
    o = {"id": max(x["id"] for x in store.orders) + 1, "Customer_Name": req.get("Customer_Name") or "",
         "Address": "", "Short_Address": "", "Telphone": "", "Longitude": "", "Latitude": "",
         "Storage_ID": req["Storage_ID"], "Remark": req.get("Order_Remark") or "", "State": 0, "Courier": None,
         "Lines": lines, "WholeDiscount": req.get("WholeDiscount", 100), "ReduceChange": req.get("ReduceChange", 0),
         "Date": time.strftime("%Y-%m-%d")}
    store.orders.append(o)
    for c in store.couriers:
        subprocess.run(["mosquitto_pub", "-h", "127.0.0.1", "-p", str(store.broker_port), "-q", "1",
                        "-t", c["USER_INT_ID"], "-m", o["Customer_Name"]], check=False)
    return ok("提交成功", Business_Order_ID=str(o["id"]))


def user_login(store, req):
    c = next((c for c in store.couriers if c["Login_Name"] == req.get("Login_Name")), None)
    if c is None:
        return fail("账号不存在")
    if c["Passward"] != req.get("Passward"):
        return fail("密码错误")
    reply = ok("登录成功", USER_INFO_ID=c["USER_INFO_ID"], USER_INFO_Name=c["USER_INFO_Name"],
               Admin_ID=c["Admin_ID"], USER_INT_ID=c["USER_INT_ID"], userauthorize="deliver", strValue="",
               RoleView="", Industry_ID="1", **store.company)
    for flag in ("IsAdminRole", "IsByWholePrice", "IsCheckEditSalesPrice", "IsDirectInStock", "IsDirectOutStock",
                 "IsEditPurchasePrice", "IsEditSalesPrice", "IsFreeApprove", "IsNoStockSubmit", "IsStockCheck",
                 "IsStockApprove"):
        reply[flag] = "0"
    return reply


def answer(store, method, req, host):
    user = req.get("USER_INFO_ID")
    if method == "UserLogin":
        return user_login(store, req)
    if method == "GetUSER_INFOByID":
        c = store.courier(req.get("USER_ID"))
        return {"retTable": {"Rows": [{"Map_OpenType": c["Map_OpenType"]}] if c else []}}
    if method == "UpdateUserMap_OpenType":
        c = store.courier(user)
        if c is None:
            return fail("用户不存在")
        c["Map_OpenType"] = req.get("Map_OpenType", "")
        return ok("保存成功")
    if method == "GetOrder":
        return get_order(store, user, req)
    if method == "GetOrderByID":
        return get_order_by_id(store, req, host)
    if method == "receiveOrder":
        return move(store, user, req.get("Business_Order_ID"), 0, 1, "接单成功")
    if method == "cancelReceiveOrder":
        return move(store, user, req.get("Business_Order_ID"), 1, 0, "已取消接单")
    if method == "sendReceiveOrder":
        return move(store, user, req.get("Business_Order_ID"), 1, 2, "已送达")
    if method == "checkReceiveOrder":
        return move(store, user, req.get("id"), 2, 4, "签收成功")
    if method == "GetOrderNotify":
        rows = [{"Business_Order_ID": str(o["id"]), "Customer_Name": quote(o["Customer_Name"])}
                for o in store.orders if o["State"] == 0 and (user, o["id"]) not in store.reported]
        return {"retTable": {"Rows": rows}}
    if method == "SaveOrderNotify":
        store.reported.add((user, int(req.get("Business_Order_ID"))))
        return ok("已提醒")
    if method == "SubmitOrder":
        return submit_order(store, req)
    if method == "GetStorage":
        return {"retTable": {"Rows": store.storages}}
    return fail("未知方法 %s" % method)


class Handler(BaseHTTPRequestHandler):
    store = None

    def send(self, code, body, ctype):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        url = urlparse(self.path)
        method = parse_qs(url.query).get("method", [""])[0]
        raw = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        req = json.loads(raw.decode("utf-8") or "{}")
        with self.store.lock:
            reply = answer(self.store, method, req, self.headers.get("Host"))
        self.send(200, json.dumps(reply, ensure_ascii=False).encode("utf-8"), "application/json; charset=utf-8")

    def do_GET(self):
        url = urlparse(self.path)
        if url.path.startswith("/img/"):
            path = os.path.join(HERE, "img", os.path.basename(url.path))
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.send(200, f.read(), "image/png")
        elif url.path.endswith("api_Article.ashx"):
            article = self.store.articles.get(parse_qs(url.query).get("comefrom", [""])[0])
            if article:
                html = "<html><head><meta charset='utf-8'><title>%s</title></head><body><h3>%s</h3><p>%s</p></body></html>" % (
                    article["title"], article["title"], article["body"])
                return self.send(200, html.encode("utf-8"), "text/html; charset=utf-8")
        self.send(404, b"not found", "text/plain")

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--broker-port", type=int, default=1883)
    parser.add_argument("--data", default=os.path.join(HERE, "data.json"))
    args = parser.parse_args()
    Handler.store = Store(args.data, args.broker_port)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("stand-in server on http://127.0.0.1:%d/api/" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
