/*
 * Stands in for the app's backend (the base URL in ApiManage, every call in ApiService), which
 * can't be had. It does the work on its own in-memory data, seeded from seed.json beside this file:
 * accounts with passwords and pay passwords, SMS codes (printed, never sent), login tokens,
 * plots, charging piles and their plans, orders, purchases, daily earnings, wallet, withdrawals,
 * feedback, uploads. Replies use the app's envelope {code, msg, data}: 0 success, 1001 token
 * expired, 1002 logged in on another device, 2 any other refusal (msg says why).
 * JDK (com.sun.net.httpserver, ImageIO for placeholder PNGs) and fastjson only; binds 127.0.0.1.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ApiServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static final int DAY = 86400;
    private static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2);

    /** A refusal: code and the message the app shows. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    private final JSONObject seed;
    private final Map<Integer, JSONObject> plots = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> piles = new LinkedHashMap<>();
    private final Map<String, JSONObject> accounts = new LinkedHashMap<>(); // by mobile
    private final Map<String, JSONObject> sessions = new HashMap<>();       // token -> {mobile, device}
    private final Map<String, String> smsCodes = new HashMap<>();           // mobile|type -> code
    private final Map<String, String> lastSms = new HashMap<>();            // mobile -> latest code
    private final List<JSONObject> purchases = new ArrayList<>();
    private final List<JSONObject> earnLogs = new ArrayList<>();
    private final List<JSONObject> draws = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    private final Map<String, JSONObject> uploads = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private final Map<String, String> lastPages = new HashMap<>();          // path -> page last asked for
    private int nextId = 1;

    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The latest SMS code made for this mobile (any type), or null. */
    public synchronized String smsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** The page that the latest request to this path asked for, or null. */
    public synchronized String lastPage(String path) {
        return lastPages.get(path);
    }

    /** How many orders for this pile the server holds that no payment notice has marked paid. */
    public synchronized long unpaidOrders(int pileId) {
        return orders.stream().filter(x -> x.getIntValue("pile_id") == pileId && !x.getBooleanValue("paid")).count();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ApiServer " + server.url());
    }

    private ApiServer(int port) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        byte[] bytes = in != null ? readAll(in) : Files.readAllBytes(Paths.get("stubs/server/stubserver/seed.json"));
        seed = JSON.parseObject(new String(bytes, StandardCharsets.UTF_8), Feature.OrderedField);
        for (JSONObject p : objects(seed.getJSONArray("plots"))) plots.put(p.getIntValue("id"), p);
        for (JSONObject p : objects(seed.getJSONArray("piles"))) {
            p.put("buyer_id", 0);
            piles.put(p.getIntValue("id"), p);
        }
        for (JSONObject a : objects(seed.getJSONArray("accounts"))) newAccount(a.getString("mobile"), a.getString("password")).putAll(a);
        long now = now();
        for (JSONObject s : objects(seed.getJSONArray("purchases"))) {
            addPurchase(accounts.get(s.getString("mobile")), piles.get(s.getIntValue("pile_id")), s.getIntValue("earn_index"),
                    now - s.getLongValue("days_ago") * DAY);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ApiServer");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("img/") && path.matches("img/[0-9a-fA-F]{6}\\.png")) {
                send(ex, 200, "image/png", png(path.substring(4, 10)));
            } else if (path.startsWith("uploads/")) {
                JSONObject up;
                synchronized (this) {
                    up = uploads.get(path.substring(8));
                }
                if (up == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    byte[] b = up.getBytes("bytes");
                    String type = b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' ? "image/png"
                            : b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? "image/jpeg" : "application/octet-stream";
                    send(ex, 200, type, b);
                }
            } else if (path.equals("page.html")) {
                send(ex, 200, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>充电桩认购</title></head>"
                        + "<body><h1>充电桩认购</h1><p>社区共享充电桩，购买即享每日营收。</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> p = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                parseParams(ex.getRequestHeaders().getFirst("Content-Type"), body, p, files);
                JSONObject out;
                synchronized (this) {
                    settle();
                    if (p.containsKey("page")) lastPages.put(path, p.get("page"));
                    try {
                        out = call(path, p, files, ex.getRequestHeaders(), base);
                    } catch (Fail f) {
                        out = o("code", f.code, "msg", f.getMessage(), "data", null);
                        if (path.equals("api/admin/upload_img")) out.put("state", "FAIL");
                    }
                }
                send(ex, out == null ? 404 : 200, "application/json;charset=utf-8",
                        JSON.toJSONString(out == null ? o("code", 404, "msg", "接口不存在", "data", null) : out,
                                SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** Form-encoded bodies, or multipart (text parts as params, parts with a filename as files). */
    private static void parseParams(String contentType, byte[] body, Map<String, String> p, Map<String, byte[]> files) throws IOException {
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            Pattern name = Pattern.compile("\\bname=\"([^\"]*)\"");
            Pattern filename = Pattern.compile("\\bfilename=\"([^\"]*)\"");
            for (int at = text.indexOf(delimiter); at >= 0; ) {
                int start = at + delimiter.length();
                int next = text.indexOf("\r\n" + delimiter, start);
                if (next < 0 || text.startsWith("--", start)) break;
                String part = text.substring(start + 2, next);
                int split = part.indexOf("\r\n\r\n");
                String headers = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                Matcher n = name.matcher(headers);
                Matcher f = filename.matcher(headers);
                if (f.find()) {
                    files.put(f.group(1), content);
                } else if (n.find()) {
                    p.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
                at = next + 2;
            }
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    private synchronized byte[] png(String color) throws IOException {
        byte[] b = pngs.get(color.toLowerCase());
        if (b == null) {
            BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new Color(Integer.parseInt(color, 16)));
            g.fillRect(0, 0, 240, 160);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            b = out.toByteArray();
            pngs.put(color.toLowerCase(), b);
        }
        return b;
    }

    // ---------------------------------------------------------------- API

    /** Answers one API call; null for an unknown path. */
    private JSONObject call(String path, Map<String, String> p, Map<String, byte[]> files, Headers h, String base) throws Exception {
        JSONObject me;
        switch (path) {
            case "api/common/send_sms": {
                String mobile = mobile(p);
                String type = p.getOrDefault("type", "");
                if (!type.matches("[012]")) throw fail("短信类型错误");
                if (type.equals("0") && accounts.containsKey(mobile)) throw fail("该手机号已注册");
                if (!type.equals("0") && !accounts.containsKey(mobile)) throw fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile + "|" + type, code);
                lastSms.put(mobile, code);
                System.out.println("SMS " + mobile + " type " + type + " code " + code);
                return ok("发送成功", null);
            }
            case "api/app/register": {
                String mobile = mobile(p);
                if (accounts.containsKey(mobile)) throw fail("该手机号已注册");
                String password = passwords(p);
                useCode(mobile, "0", p);
                newAccount(mobile, password);
                return ok("注册成功", null);
            }
            case "api/app/login": {
                JSONObject a = accounts.get(p.getOrDefault("mobile", ""));
                if (a == null || !a.getString("password").equals(p.get("password"))) throw fail("账号或密码错误");
                String token = hex(16);
                String device = p.getOrDefault("device", h.getFirst("device"));
                sessions.put(token, o("mobile", a.getString("mobile"), "device", device == null ? "" : device));
                a.put("token", token);
                return ok("登录成功", o("token", token));
            }
            case "api/app/change_psd": {
                String mobile = mobile(p);
                JSONObject a = accounts.get(mobile);
                if (a == null) throw fail("该手机号未注册");
                String password = passwords(p);
                useCode(mobile, "1", p);
                a.put("password", password);
                return ok("密码修改成功", null);
            }
            case "api/app/pay_psd": {
                me = user(h);
                if (!me.getString("mobile").equals(p.get("mobile"))) throw fail("手机号与当前账号不符");
                String password = passwords(p);
                useCode(me.getString("mobile"), "2", p);
                me.put("pay_password", password);
                return ok("二级密码设置成功", null);
            }
            case "api/app/index": {
                JSONArray plotList = new JSONArray();
                for (JSONObject plot : plots.values()) {
                    plotList.add(o("id", plot.getIntValue("id"), "name", plot.getString("name"), "image_url", img(base, plot)));
                }
                return ok("获取成功", o("banner_list", banners(base, "banners"), "baner_list_bottom", banners(base, "banners_bottom"),
                        "plot_list", plotList));
            }
            case "api/app/plot_list": {
                List<Object> list = new ArrayList<>();
                for (JSONObject plot : plots.values()) {
                    int id = plot.getIntValue("id");
                    list.add(o("id", id, "name", plot.getString("name"), "image_url", img(base, plot),
                            "cdz_num", piles.values().stream().filter(x -> x.getIntValue("plot_id") == id).count(),
                            "address", plot.getString("address")));
                }
                return ok("获取成功", page(list, p));
            }
            case "api/app/plot_detail": {
                JSONObject plot = plots.get(intParam(p, "plot_id"));
                if (plot == null) throw fail("小区不存在");
                return ok("获取成功", o("id", plot.getIntValue("id"), "name", plot.getString("name"), "address", plot.getString("address"),
                        "image_url", img(base, plot), "jin_du", plot.getString("jin_du"), "wei_du", plot.getString("wei_du")));
            }
            case "api/app/cdz_list":
            case "api/app/plot_cdz_list": {
                // status: "0" 未购, "1" 已购, "2" (or none) 全部
                String status = p.getOrDefault("status", "2");
                if (!status.matches("[012]?")) throw fail("状态参数错误");
                Integer plotId = path.equals("api/app/plot_cdz_list") ? intParam(p, "plot_id") : null;
                List<Object> list = piles.values().stream()
                        .filter(x -> plotId == null || x.getIntValue("plot_id") == plotId)
                        .filter(x -> status.equals("0") ? x.getIntValue("buyer_id") == 0 : !status.equals("1") || x.getIntValue("buyer_id") != 0)
                        .map(x -> pileItem(x, base)).collect(Collectors.toList());
                return ok("获取成功", page(list, p));
            }
            case "api/app/cdz_detail": {
                JSONObject pile = piles.get(intParam(p, "product_id"));
                if (pile == null) throw fail("充电桩不存在");
                JSONObject plot = plots.get(pile.getIntValue("plot_id"));
                return ok("获取成功", o("address", plot.getString("address"), "buyer_id", pile.getIntValue("buyer_id"),
                        "image_id", pile.getIntValue("id"), "image_url", img(base, pile), "jin_du", plot.getString("jin_du"),
                        "wei_du", plot.getString("wei_du"), "name", pile.getString("name"), "number", pile.getString("number"),
                        "plot_id", plot.getIntValue("id"), "plot_name", plot.getString("name"), "remark_buy", pile.getString("remark_buy"),
                        "remark_earn", pile.getString("remark_earn"), "service_mobile", seed.getJSONObject("customers").getString("mobile"),
                        "earn_list", pile.getJSONArray("earn_list")));
            }
            case "api/app/customers":
                return ok("获取成功", seed.getJSONObject("customers"));
            case "api/common/pay": {
                me = user(h);
                JSONObject pile = piles.get(intParam(p, "product_id"));
                if (pile == null) throw fail("充电桩不存在");
                if (pile.getIntValue("buyer_id") != 0) throw fail("该充电桩已被购买");
                JSONArray plans = pile.getJSONArray("earn_list");
                Integer index = intParam(p, "earn_index");
                if (index == null || index < 0 || index >= plans.size()) throw fail("请选择营销方案");
                BigDecimal price = new BigDecimal(plans.getJSONObject(index).getString("price")).setScale(2);
                if (price.compareTo(decimal(p.get("amount"))) != 0) throw fail("支付金额错误");
                String type = p.getOrDefault("type", "");
                if (!type.matches("[12]")) throw fail("支付方式错误");
                String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + nextId++);
                long time = now();
                orders.add(o("out_trade_no", no, "mobile", me.getString("mobile"), "pile_id", pile.getIntValue("id"), "earn_index", index,
                        "amount", price, "type", type, "paid", false, "ctime", time));
                if (type.equals("1")) { // 支付宝: the app order string (signed with a digest, as there is no merchant key)
                    String biz = o("out_trade_no", no, "total_amount", price.toPlainString(), "subject", pile.getString("name"),
                            "product_code", "QUICK_MSECURITY_PAY").toJSONString();
                    String content = "app_id=2016000000000001&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                            + "&sign_type=RSA2&timestamp=" + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time * 1000)))
                            + "&version=1.0";
                    // sign_type says RSA2, but this sign is a bare SHA-256 digest in Base64, not
                    // the SHA256withRSA signature that Alipay's RSA2 stands for.
                    String sign = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
                    return ok("下单成功", content + "&sign=" + enc(sign));
                }
                // 微信: the fields of WxPayBean, signed MD5 over the sorted fields as WeChat Pay does
                JSONObject wx = o("appid", "wx0000000000000001", "noncestr", hex(16).toUpperCase(), "package_str", "Sign=WXPay",
                        "partnerid", "1900000109", "prepayid", "wx" + no, "timestamp", (int) time);
                String toSign = "appid=" + wx.get("appid") + "&noncestr=" + wx.get("noncestr") + "&package=Sign=WXPay&partnerid="
                        + wx.get("partnerid") + "&prepayid=" + wx.get("prepayid") + "&timestamp=" + time + "&key=jumaostubserverkey";
                StringBuilder sign = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(toSign.getBytes(StandardCharsets.UTF_8))) sign.append(String.format("%02X", b));
                wx.put("sign", sign.toString());
                return ok("下单成功", wx);
            }
            case "api/common/pay_notify": { // the payment provider's notice that an order was paid: the purchase starts
                JSONObject order = orders.stream().filter(x -> x.getString("out_trade_no").equals(p.get("out_trade_no"))).findFirst()
                        .orElseThrow(() -> fail("订单不存在"));
                JSONObject pile = piles.get(order.getIntValue("pile_id"));
                if (order.getBooleanValue("paid") || pile.getIntValue("buyer_id") != 0) throw fail("该充电桩已被购买");
                order.put("paid", true);
                addPurchase(accounts.get(order.getString("mobile")), pile, order.getIntValue("earn_index"), now());
                return ok("success", null);
            }
            case "api/admin/upload_img": {
                me = user(h);
                if (files.isEmpty()) throw fail("请选择图片");
                String id = String.valueOf(nextId++);
                Map.Entry<String, byte[]> file = files.entrySet().iterator().next();
                uploads.put(id, o("id", id, "mobile", me.getString("mobile"), "type", p.get("type"), "filename", file.getKey(), "bytes", file.getValue()));
                return o("state", "SUCCESS", "upload_id", id, "url", base + "uploads/" + id);
            }
            case "api/app/personal":
                me = user(h);
                return ok("获取成功", o("mobile", me.getString("mobile"), "nickname", me.getString("nickname"), "sex", me.getIntValue("sex"),
                        "age", me.getIntValue("age"), "head_img_url", me.getString("head_img_id").isEmpty() ? "" : base + "uploads/" + me.getString("head_img_id")));
            case "api/app/edit_personal": {
                me = user(h);
                String head = p.getOrDefault("head_img_id", "");
                if (!head.isEmpty() && !uploads.containsKey(head)) throw fail("头像不存在");
                String sex = p.getOrDefault("sex", "");
                if (!sex.isEmpty() && !sex.matches("[012]")) throw fail("性别错误");
                String age = p.getOrDefault("age", "");
                if (!age.isEmpty() && !age.matches("\\d{1,3}")) throw fail("年龄格式错误");
                if (!head.isEmpty()) me.put("head_img_id", head);
                if (!p.getOrDefault("nickname", "").isEmpty()) me.put("nickname", p.get("nickname"));
                if (!sex.isEmpty()) me.put("sex", Integer.parseInt(sex));
                if (!age.isEmpty()) me.put("age", Integer.parseInt(age));
                return ok("修改成功", null);
            }
            case "api/app/apply_auth": {
                me = user(h);
                String name = need(p, "real_name", "请输入真实姓名");
                String card = need(p, "card_num", "请输入身份证号");
                if (!uploads.containsKey(need(p, "card_img_f", "请上传身份证正面照"))) throw fail("请上传身份证正面照");
                if (!uploads.containsKey(need(p, "card_img_b", "请上传身份证反面照"))) throw fail("请上传身份证反面照");
                me.put("real_name", name);
                me.put("id_card_num", card);
                me.put("auth", 1);
                return ok("提交成功", null);
            }
            case "api/app/bind_ali":
            case "api/app/bind_wx":
            case "api/app/bind_bk": {
                me = user(h);
                String kind = path.substring(path.lastIndexOf('_') + 1);
                String prefix = kind.equals("bk") ? "bank" : kind;
                me.put(prefix + "_real_name", need(p, "real_name", "请输入真实姓名"));
                me.put(prefix + "_num", need(p, "card_num", "请输入账号"));
                if (kind.equals("bk")) me.put("bank_name", need(p, "bank_name", "请输入开户行"));
                return ok("绑定成功", null);
            }
            case "api/app/account_status":
                me = user(h);
                return ok("获取成功", o("ali", bound(me, "ali"), "auth", me.getIntValue("auth"), "bk", bound(me, "bank"), "wx", bound(me, "wx")));
            case "api/app/account": {
                me = user(h);
                JSONObject d = new JSONObject(true);
                for (String k : new String[]{"ali_num", "ali_real_name", "bank_name", "bank_num", "bank_real_name", "id_card_num", "real_name", "wx_num", "wx_real_name"}) {
                    d.put(k, me.getString(k));
                }
                return ok("获取成功", d);
            }
            case "api/app/wallet": {
                me = user(h);
                BigDecimal[] m = money(me);
                return ok("获取成功", o("capital", m[0].add(m[1]).toPlainString(), "frost", m[0].toPlainString(), "unfrost", m[1].toPlainString(),
                        "income", m[2].toPlainString(), "yestday_earn", m[4].toPlainString(), "cash", m[3].toPlainString(),
                        "is_auth", me.getIntValue("auth"), "is_bind_pay", bound(me, "ali") | bound(me, "wx") | bound(me, "bank"),
                        "is_pay_password", me.getString("pay_password").isEmpty() ? 0 : 1));
            }
            case "api/app/aboutme": {
                me = user(h);
                BigDecimal[] m = money(me);
                return ok("获取成功", o("capital", m[0].add(m[1]).intValue(), "cdz_cnt", mine(purchases, me).size()));
            }
            case "api/app/before_draw": {
                me = user(h);
                BigDecimal[] m = money(me);
                return ok("获取成功", o("cash", o("cash", m[3].toPlainString(), "unfrost", m[1].toPlainString()),
                        "draw_config", seed.getJSONObject("draw_config"),
                        "user_detail", o("ali_num", me.getString("ali_num"), "bank_num", me.getString("bank_num"), "wx_num", me.getString("wx_num"))));
            }
            case "api/app/apply_draw": {
                me = user(h);
                // type 2 营收提现 (from cash), 3 本金赎回 (from expired principal); pay_type 1 银行卡, 2 支付宝, 3 微信
                String type = p.getOrDefault("type", "");
                if (!type.matches("[23]")) throw fail("提现类型错误");
                if (me.getString("pay_password").isEmpty()) throw fail("请先设置二级密码");
                if (!me.getString("pay_password").equals(p.get("pay_password"))) throw fail("二级密码错误");
                String payType = p.getOrDefault("pay_type", "");
                String[] channel = payType.equals("1") ? new String[]{"bank", "银行卡"} : payType.equals("2") ? new String[]{"ali", "支付宝"}
                        : payType.equals("3") ? new String[]{"wx", "微信"} : null;
                if (channel == null) throw fail("请选择到账方式");
                if (bound(me, channel[0]) == 0) throw fail("请先绑定" + channel[1]);
                BigDecimal amount = decimal(p.get("money")).setScale(2, RoundingMode.DOWN);
                JSONObject config = seed.getJSONObject("draw_config").getJSONObject(type.equals("2") ? "draw" : "recepit");
                if (amount.compareTo(new BigDecimal(config.getString("min_amount"))) < 0) throw fail("金额不能低于" + config.getString("min_amount") + "元");
                BigDecimal[] m = money(me);
                if (amount.compareTo(type.equals("2") ? m[3] : m[1]) > 0) throw fail("可用余额不足");
                long time = now();
                draws.add(o("mobile", me.getString("mobile"), "amount", amount.toPlainString(), "ctime", (int) time, "ctime_date", date(time),
                        "remark", "提现至" + channel[1], "status", 0, "status_name", "审核中", "type", Integer.parseInt(type),
                        "type_name", type.equals("2") ? "营收提现" : "本金赎回"));
                return ok("申请成功", null);
            }
            case "api/app/draw_logs": {
                me = user(h);
                List<Object> list = new ArrayList<>();
                for (JSONObject d : mine(draws, me)) {
                    JSONObject item = new JSONObject(true);
                    item.putAll(d);
                    item.remove("mobile");
                    list.add(0, item);
                }
                return ok("获取成功", page(list, p));
            }
            case "api/app/earn_list": {
                me = user(h);
                String type = p.getOrDefault("type", "");
                if (!type.matches("[12]")) throw fail("类型错误");
                long now = now();
                List<Object> list = new ArrayList<>();
                for (JSONObject b : mine(purchases, me)) {
                    boolean running = b.getLongValue("etime") > now;
                    if (running == type.equals("1")) {
                        JSONObject pile = piles.get(b.getIntValue("pile_id"));
                        list.add(0, o("capital", b.getBigDecimal("price").intValue(), "end_date", date(b.getLongValue("etime")),
                                "etime", b.getIntValue("etime"), "id", b.getIntValue("id"), "image_url", img(base, pile),
                                "plot_name", plots.get(pile.getIntValue("plot_id")).getString("name"), "product_id", pile.getIntValue("id"),
                                "product_number", pile.getString("number")));
                    }
                }
                return ok("获取成功", page(list, p));
            }
            case "api/app/cdz_sale_detail": {
                me = user(h);
                JSONObject b = purchase(me, intParam(p, "id"));
                JSONObject pile = piles.get(b.getIntValue("pile_id"));
                JSONObject plot = plots.get(pile.getIntValue("plot_id"));
                String today = date(now());
                List<JSONObject> logs = earnLogs.stream().filter(l -> l.getIntValue("purchase_id") == b.getIntValue("id")).collect(Collectors.toList());
                return ok("获取成功", o("address", plot.getString("address"), "ctime", b.getIntValue("ctime"), "ctime_date", date(b.getLongValue("ctime")),
                        "etime", b.getIntValue("etime"), "etime_date", date(b.getLongValue("etime")), "id", b.getIntValue("id"),
                        "image_id", pile.getIntValue("id"), "image_url", img(base, pile), "jin_du", plot.getString("jin_du"),
                        "pay_price", b.getBigDecimal("price").toPlainString(), "plot_id", plot.getIntValue("id"), "plot_name", plot.getString("name"),
                        "product_id", pile.getIntValue("id"), "product_number", pile.getString("number"), "remark_buy", pile.getString("remark_buy"),
                        "remark_earn", pile.getString("remark_earn"),
                        "today_capital", sum(logs, l -> date(l.getLongValue("ctime")).equals(today)).intValue(),
                        "total_capital", sum(logs, l -> true).intValue(), "wei_du", plot.getString("wei_du")));
            }
            case "api/app/earn_logs": {
                me = user(h);
                JSONObject b = purchase(me, intParam(p, "log_id"));
                JSONObject pile = piles.get(b.getIntValue("pile_id"));
                List<Object> list = new ArrayList<>();
                for (JSONObject l : earnLogs) {
                    if (l.getIntValue("purchase_id") == b.getIntValue("id")) {
                        list.add(0, o("product_number", pile.getString("number"), "plot_name", plots.get(pile.getIntValue("plot_id")).getString("name"),
                                "ctime_date", date(l.getLongValue("ctime")), "amount", l.getBigDecimal("amount").toPlainString()));
                    }
                }
                return ok("获取成功", page(list, p));
            }
            case "api/app/all_earn_logs": {
                me = user(h);
                Map<String, JSONArray> days = new LinkedHashMap<>();
                List<JSONObject> logs = mine(earnLogs, me);
                logs.sort(Comparator.comparingLong(l -> -l.getLongValue("ctime")));
                for (JSONObject l : logs) {
                    JSONObject pile = piles.get(l.getIntValue("pile_id"));
                    days.computeIfAbsent(date(l.getLongValue("ctime")), d -> new JSONArray()).add(o("product_number", pile.getString("number"),
                            "plot_name", plots.get(pile.getIntValue("plot_id")).getString("name"), "amount", l.getBigDecimal("amount").toPlainString()));
                }
                List<Object> list = new ArrayList<>();
                days.forEach((d, details) -> list.add(o("date", d, "details", details)));
                return ok("获取成功", page(list, p));
            }
            case "api/app/feedback": {
                me = user(h);
                feedback.add(o("mobile", me.getString("mobile"), "content", need(p, "content", "请输入您的意见"), "ctime", now()));
                return ok("反馈成功", null);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- data

    private JSONObject newAccount(String mobile, String password) {
        JSONObject a = o("id", nextId++, "mobile", mobile, "password", password, "pay_password", "",
                "nickname", "用户" + mobile.substring(mobile.length() - 4), "sex", 0, "age", 0, "head_img_id", "", "auth", 0,
                "real_name", "", "id_card_num", "", "ali_num", "", "ali_real_name", "", "wx_num", "", "wx_real_name", "",
                "bank_num", "", "bank_name", "", "bank_real_name", "", "token", "");
        accounts.put(mobile, a);
        return a;
    }

    /** A paid purchase of one plan: earns price * apr% per period unit (每日 a day, 每月 30 days), paid out daily. */
    private void addPurchase(JSONObject account, JSONObject pile, int index, long ctime) {
        JSONObject plan = pile.getJSONArray("earn_list").getJSONObject(index);
        int unit = "每月".equals(plan.getString("period_type")) ? 30 : 1;
        int days = Integer.parseInt(plan.getString("period")) * unit;
        BigDecimal price = new BigDecimal(plan.getString("price")).setScale(2);
        BigDecimal daily = price.multiply(new BigDecimal(plan.getString("apr"))).divide(BigDecimal.valueOf(100L * unit), 2, RoundingMode.HALF_UP);
        purchases.add(o("id", nextId++, "mobile", account.getString("mobile"), "pile_id", pile.getIntValue("id"), "earn_index", index,
                "price", price, "daily", daily, "days", days, "ctime", ctime, "etime", ctime + (long) days * DAY, "settled", 0));
        pile.put("buyer_id", account.getIntValue("id"));
    }

    /** Books each purchase's earnings for every full day that has passed. */
    private void settle() {
        long now = now();
        for (JSONObject b : purchases) {
            int settled = b.getIntValue("settled");
            while (settled < b.getIntValue("days") && b.getLongValue("ctime") + (settled + 1L) * DAY <= now) {
                settled++;
                earnLogs.add(o("purchase_id", b.getIntValue("id"), "mobile", b.getString("mobile"), "pile_id", b.getIntValue("pile_id"),
                        "amount", b.getBigDecimal("daily"), "ctime", b.getLongValue("ctime") + settled * (long) DAY));
            }
            b.put("settled", settled);
        }
    }

    /** {frost (running principal), unfrost (expired principal not yet redeemed), income, cash (income not yet withdrawn), yesterday}. */
    private BigDecimal[] money(JSONObject me) {
        long now = now();
        List<JSONObject> mine = mine(purchases, me);
        List<JSONObject> logs = mine(earnLogs, me);
        List<JSONObject> out = mine(draws, me);
        BigDecimal income = sum(logs, l -> true);
        String yesterday = date(now - DAY);
        return new BigDecimal[]{
                mine.stream().filter(b -> b.getLongValue("etime") > now).map(b -> b.getBigDecimal("price")).reduce(ZERO, BigDecimal::add),
                mine.stream().filter(b -> b.getLongValue("etime") <= now).map(b -> b.getBigDecimal("price")).reduce(ZERO, BigDecimal::add)
                        .subtract(sum(out, d -> d.getIntValue("type") == 3)),
                income,
                income.subtract(sum(out, d -> d.getIntValue("type") == 2)),
                sum(logs, l -> date(l.getLongValue("ctime")).equals(yesterday))};
    }

    private static BigDecimal sum(List<JSONObject> rows, Predicate<JSONObject> which) {
        return rows.stream().filter(which).map(r -> new BigDecimal(r.getString("amount"))).reduce(ZERO, BigDecimal::add).setScale(2);
    }

    private static List<JSONObject> mine(List<JSONObject> rows, JSONObject me) {
        return rows.stream().filter(r -> me.getString("mobile").equals(r.getString("mobile"))).collect(Collectors.toList());
    }

    private JSONObject purchase(JSONObject me, Integer id) {
        for (JSONObject b : mine(purchases, me)) {
            if (id != null && b.getIntValue("id") == id) return b;
        }
        throw fail("记录不存在");
    }

    private static int bound(JSONObject me, String prefix) {
        return me.getString(prefix + "_num").isEmpty() ? 0 : 1;
    }

    /** The account of the "token" header: 1001 when missing or superseded on the same device, 1002 when a newer login came from another device. */
    private JSONObject user(Headers h) {
        String token = h.getFirst("token");
        JSONObject session = token == null ? null : sessions.get(token);
        if (session == null) throw new Fail(1001, "登录已过期，请重新登录");
        JSONObject account = accounts.get(session.getString("mobile"));
        if (!token.equals(account.getString("token"))) {
            JSONObject newer = sessions.get(account.getString("token"));
            if (newer != null && !newer.getString("device").equals(session.getString("device"))) {
                throw new Fail(1002, "您的账号已在其他设备登录");
            }
            throw new Fail(1001, "登录已过期，请重新登录");
        }
        return account;
    }

    private void useCode(String mobile, String type, Map<String, String> p) {
        String code = p.get("code");
        if (code == null || !code.equals(smsCodes.get(mobile + "|" + type))) throw fail("验证码错误");
        smsCodes.remove(mobile + "|" + type);
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject pileItem(JSONObject pile, String base) {
        JSONObject plot = plots.get(pile.getIntValue("plot_id"));
        int buyer = pile.getIntValue("buyer_id");
        return o("id", pile.getIntValue("id"), "name", pile.getString("name"), "number", pile.getString("number"), "apr", pile.getString("apr"),
                "buyer_id", buyer, "image_id", pile.getIntValue("id"), "image_url", img(base, pile), "plot_id", plot.getIntValue("id"),
                "plot_name", plot.getString("name"), "status", buyer == 0 ? 0 : 1, "status_name", buyer == 0 ? "未购" : "已购",
                "earn_list", pile.getJSONArray("earn_list"));
    }

    private JSONArray banners(String base, String key) {
        JSONArray list = new JSONArray();
        for (JSONObject b : objects(seed.getJSONArray(key))) {
            String url = b.getString("url");
            list.add(o("title", b.getString("title"), "url", url.startsWith("http") ? url : base + url, "image_url", img(base, b)));
        }
        return list;
    }

    /** One page (1-based page, size) of rows, in the paging shape of CdzListBean. */
    private static JSONObject page(List<Object> rows, Map<String, String> p) {
        Integer page = intParam(p, "page");
        Integer size = intParam(p, "size");
        if (page == null || size == null || page < 1 || size < 1) throw fail("分页参数错误");
        int from = Math.min((page - 1) * size, rows.size());
        return o("last_page", (rows.size() + size - 1) / size, "page", String.valueOf(page), "size", String.valueOf(size),
                "total", rows.size(), "list", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
    }

    private static String img(String base, JSONObject owner) {
        return base + "img/" + owner.getString("color") + ".png";
    }

    private static String mobile(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return mobile;
    }

    private static String passwords(Map<String, String> p) {
        String password = need(p, "password", "请输入密码");
        if (!password.equals(p.get("password_repeat"))) throw fail("两次输入的密码不一致");
        return password;
    }

    private static String need(Map<String, String> p, String key, String msg) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw fail(msg);
        return v.trim();
    }

    private static Integer intParam(Map<String, String> p, String key) {
        String v = p.get(key);
        return v != null && v.matches("-?\\d{1,9}") ? Integer.valueOf(v) : null;
    }

    private static BigDecimal decimal(String v) {
        try {
            BigDecimal d = new BigDecimal(v == null ? "" : v.trim());
            if (d.signum() > 0) return d;
        } catch (NumberFormatException ignored) {
        }
        throw fail("金额错误");
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) list.add(array.getJSONObject(i));
        return list;
    }

    private static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject ok(String msg, Object data) {
        return o("code", 0, "msg", msg, "data", data);
    }

    private static Fail fail(String msg) {
        return new Fail(2, msg);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
