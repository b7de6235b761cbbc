// Stands in for the app's backend: the commands of music/api/v1/<command> and their state (users by
// phone, verification codes, tokens, kids, answers, orders, coupons). Content comes from data/*.json;
// "@/" in the data stands for the server's base URL. Orders are never marked paid.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Api {
    private static final long CODE_TTL = 5 * 60 * 1000;
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("sendValidateCode", "sendVMSCode",
            "speedLogin", "oneClickLogin", "unionLogin", "unionLoginNext", "wxOauth2New", "wxSubscribeNotifyNew",
            "updatePasswdByValidateCode", "logout", "appLaunch", "clientUpdate", "online", "addPopupHistory",
            "bannerList", "findDataDict", "getAvailablePayChannel", "listDiscoverVideoType", "listDiscoverVideo",
            "indexBook", "findBooksByGrade", "findBook", "findPaymentDetails", "createUserModule", "endUserModule"));
    private static final Map<String, List<String>> PAID_TYPES = new HashMap<>();

    static {
        PAID_TYPES.put("CMD", Arrays.asList("1", "3"));
        PAID_TYPES.put("CJS", Arrays.asList("2", "3"));
        PAID_TYPES.put("Czerny599", Collections.singletonList("4"));
        PAID_TYPES.put("RHYMES", Collections.singletonList("6"));
    }

    public static class Kid {
        public final JSONObject info = new JSONObject(true);
        final Map<Integer, String> speed = new HashMap<>();
        final Set<Integer> testEnd = new HashSet<>();
        final Map<String, List<JSONObject>> answers = new HashMap<>();
    }

    public static class User {
        public final JSONObject info = new JSONObject(true);
        public final List<Kid> kids = new ArrayList<>();
        public final JSONArray paymentDetails = new JSONArray();
        final List<JSONObject> coupons = new ArrayList<>();
        final List<JSONObject> orders = new ArrayList<>();
        public final Set<Long> popups = new HashSet<>();
        String token, password, wxOpenId;
    }

    final String base;
    private final JSONArray books;
    private final JSONObject content, dict;
    private final SecureRandom random = new SecureRandom();
    public final Map<String, User> users = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, Object[]> codes = new HashMap<>();
    private final Map<String, String> pendingWx = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, Integer> qtys = new HashMap<>();
    private final Map<String, Set<String>> favs = new HashMap<>();
    private final Map<String, Integer> events = new HashMap<>();
    private final Set<Long> guestPopups = new HashSet<>();
    private int seq = 1000;

    Api(String base, File dataDir) throws IOException {
        this.base = base;
        books = JSON.parseObject(read(new File(dataDir, "books.json")), Feature.OrderedField).getJSONArray("books");
        content = JSON.parseObject(read(new File(dataDir, "content.json")), Feature.OrderedField);
        dict = JSON.parseObject(read(new File(dataDir, "dict.json")), Feature.OrderedField).getJSONObject("keys");
        for (int i = 0; i < books.size(); i++) fillItems(books.getJSONObject(i));
    }

    private String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("@/", base);
    }

    /** Gives every game item its bookId, type (section), subType (from "gameN"), gameId and gameIndex; an H5 game's page gets them in its query. */
    private static void fillItems(JSONObject book) {
        JSONObject data = book.getJSONObject("data");
        JSONObject game = data == null ? null : data.getJSONObject("game");
        if (game == null) return;
        for (String section : game.keySet()) {
            JSONObject keys = game.getJSONObject(section);
            for (String key : keys.keySet()) {
                JSONArray items = keys.getJSONArray(key);
                for (int i = 0; i < items.size(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    item.put("bookId", book.getIntValue("id"));
                    item.put("type", section);
                    item.put("subType", Integer.parseInt(key.substring(4)));
                    item.putIfAbsent("gameId", book.get("id") + "-" + section + "-" + key + "-" + (i + 1));
                    item.putIfAbsent("gameIndex", i + 1);
                    if (item.containsKey("h5Game")) item.put("h5Game", item.getString("h5Game") + "?bookId=" + book.get("id") + "&gameId=" + item.getString("gameId") + "&subType=" + key.substring(4));
                }
            }
        }
    }

    public synchronized String call(String command, String envelope) {
        JSONObject env = JSON.parseObject(envelope);
        JSONObject d = env.getJSONObject("data") == null ? new JSONObject() : env.getJSONObject("data");
        JSONObject ci = env.getJSONObject("clientInfo") == null ? new JSONObject() : env.getJSONObject("clientInfo");
        User u = byToken.get(ci.getString("authtoken"));
        if (u == null && !PUBLIC.contains(command)) return reply("10001", "请先登录", null);
        Kid k = kid(u, env.getString("kidId"));
        switch (command) {
            case "sendValidateCode":
            case "sendVMSCode": return sendCode(d.getString("mobilePhone"));
            case "speedLogin":
                return checkCode(d.getString("phone"), d.getString("validateCode")) ? login(userFor(d.getString("phone"))) : codeError();
            case "oneClickLogin": {
                // The phone number is read straight out of the access token after an "onetap-"
                // prefix. No carrier service is asked to resolve the token, unlike carrier
                // one-click login. So any token such as onetap-13800000000 logs in as that number
                // and creates the user if needed.
                String token = String.valueOf(d.getString("accessToken"));
                String phone = token.startsWith("onetap-") ? token.substring(7) : "";
                return phone.matches("1\\d{10}") ? login(userFor(phone)) : reply("1", "一键登录失败", null);
            }
            case "unionLogin": return unionLogin(u, d);
            case "unionLoginNext": {
                String openId = pendingWx.get(d.getString("thirdId"));
                if (openId == null) return reply("1", "授权已失效，请重新授权", null);
                if (!checkCode(d.getString("mobile"), d.getString("validateCode"))) return codeError();
                pendingWx.remove(d.getString("thirdId"));
                User user = userFor(d.getString("mobile"));
                user.wxOpenId = openId;
                return login(user);
            }
            case "wxOauth2New":
            case "wxSubscribeNotifyNew":
            case "createUserModule":
            case "endUserModule": return ok(new JSONObject());
            case "unBindUnionLogin":
                u.wxOpenId = null;
                return ok(new JSONObject());
            case "bindPhone":
            case "bindPhoneForC": return bindPhone(u, d.getString(command.equals("bindPhone") ? "phone" : "mobile"), d.getString("validateCode"));
            case "updatePasswdByValidateCode": {
                User user = users.get(d.getString("phone"));
                if (user == null) return reply("1", "该手机号未注册", null);
                if (!checkCode(d.getString("phone"), d.getString("validateCode"))) return codeError();
                user.password = d.getString("passwd");
                return ok(new JSONObject());
            }
            case "updatePasswd":
                if (u.password != null && !u.password.equals(d.getString("oldPasswd"))) return reply("1", "原密码错误", null);
                u.password = d.getString("passwd");
                return ok(new JSONObject());
            case "logout":
                if (u != null) {
                    byToken.remove(u.token);
                    u.token = null;
                }
                return ok(new JSONObject());
            case "cancelUser":
                byToken.remove(u.token);
                users.remove(u.info.getString("mobile"));
                return ok(new JSONObject());
            case "findUserCenter": return ok(userModel(u));
            case "updateKid": return updateKid(u, d);
            case "getQiniuUploadToken": {
                // The token is a random 32-digit hex string that is only remembered here for
                // checkUploadToken. It is not a signed Qiniu upload token. The returned path
                // points at this server's files/ route, not at a Qiniu bucket.
                String token = hexToken();
                uploadTokens.add(token);
                JSONObject r = new JSONObject(true);
                r.put("token", token);
                r.put("path", base + "files/");
                return ok(r);
            }
            case "indexBook": return indexBook(u, k);
            case "findBooksByGrade": {
                JSONArray list = new JSONArray();
                for (JSONObject b : books(d.getString("category"))) {
                    if (b.getIntValue("grade") == d.getIntValue("grade")) list.add(bookFor(b, u, k, false));
                }
                return ok(list);
            }
            case "findBook": {
                JSONObject b = book(d.getIntValue("bookId"));
                return b == null ? reply("1", "课程不存在", null) : ok(bookFor(b, u, k, true));
            }
            case "addBookGameAnswer": return addAnswer(u, k, d);
            case "findBookGameAnswerHistory": return answerHistory(k, d);
            case "deleteBookGameAnswerHistory": {
                for (List<JSONObject> list : k.answers.values()) list.removeIf(a -> a.getIntValue("id") == d.getIntValue("historyId"));
                return ok(new JSONObject());
            }
            case "updateBookSpeed": {
                String speed = String.valueOf(d.getString("speed"));
                k.speed.put(d.getIntValue("bookId"), speed);
                JSONObject r = new JSONObject();
                r.put("speed", speed);
                return ok(r);
            }
            case "endBookTest": {
                k.testEnd.add(d.getIntValue("bookId"));
                JSONObject r = new JSONObject();
                r.put("testEnd", 1);
                return ok(r);
            }
            case "findPaymentDetails": return ok(u == null ? new JSONArray() : u.paymentDetails);
            case "findDataDict": {
                Object val = dict.get(d.getString("key"));
                if (val == null) return reply("1", "配置不存在", null);
                JSONObject r = new JSONObject(true);
                r.put("key", d.getString("key"));
                r.put("val", JSON.toJSONString(val));
                return ok(r);
            }
            case "getAvailablePayChannel": {
                JSONObject r = new JSONObject();
                r.put("list", content.getJSONArray("payChannels"));
                return ok(r);
            }
            case "rechargeForPayment": return recharge(u, k, d);
            case "reRecharge": {
                JSONObject o = order(u, d.getString("id"));
                if (o == null || o.getIntValue("status") != 0) return reply("1", "订单不可支付", null);
                if (channel(d.getString("channel")) == null) return reply("1", "支付方式不可用", null);
                o.put("channel", d.getString("channel"));
                return ok(orderModel(u, o));
            }
            case "checkRechargeResult": return payResult(u, d.getString("orderNo"));
            case "cancelUserTransaction": {
                JSONObject o = order(u, d.getString("id"));
                if (o == null || o.getIntValue("status") != 0) return reply("1", "订单不可取消", null);
                o.put("status", 2);
                return ok(new JSONObject());
            }
            case "pageUserTransaction": return transactions(u, d);
            case "listCoupons": return ok(coupons(u, d));
            case "findCouponQty": {
                int n = 0;
                for (JSONObject c : u.coupons) if (c.getIntValue("status") == 1) n++;
                return ok(n);
            }
            case "listDiscoverVideoType": return ok(content.getJSONArray("videoTypes"));
            case "listDiscoverVideo": return videos(k, d);
            case "addQty": return addQty(k, d);
            case "bannerList": return ok(content.getJSONArray("banners"));
            case "appLaunch": {
                JSONObject r = new JSONObject();
                r.put("launches", events.merge("appLaunch", 1, Integer::sum));
                JSONObject reply = JSON.parseObject(ok(r), Feature.OrderedField);
                Set<Long> seen = u == null ? guestPopups : u.popups;
                JSONArray popups = new JSONArray();
                for (Object p : content.getJSONArray("popups")) {
                    if (!seen.contains(((JSONObject) p).getLong("id"))) popups.add(p);
                }
                reply.put("popup", popups);
                return reply.toJSONString();
            }
            case "clientUpdate": {
                JSONObject r = new JSONObject(true);
                r.putAll(content.getJSONObject("update"));
                r.put("currentVersion", System.getProperty("standin.currentVersion", r.getString("currentVersion")));
                r.put("clientUpdate", compareVersion(r.getString("currentVersion"), String.valueOf(ci.getString("version"))) > 0);
                return ok(r);
            }
            case "online": {
                JSONObject r = new JSONObject();
                r.put("url", base + "kefu.html");
                return ok(r);
            }
            case "addPopupHistory":
                (u == null ? guestPopups : u.popups).add(d.getLongValue("popupId"));
                return ok(new JSONObject());
            default: return reply("1", "未知命令: " + command, null);
        }
    }

    void event(Map<String, String> params) {
        synchronized (this) {
            events.merge(String.valueOf(params.get("event")), 1, Integer::sum);
        }
    }

    synchronized boolean checkUploadToken(String token) {
        return token != null && uploadTokens.contains(token);
    }

    private String ok(Object data) {
        return reply("0", "成功", data);
    }

    private String reply(String code, String msg, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("msg", msg);
        r.put("servertime", now());
        if (data != null) r.put("data", data);
        return JSON.toJSONString(r, SerializerFeature.DisableCircularReferenceDetect);
    }

    private String codeError() {
        return reply("1", "验证码错误或已过期", null);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String hexToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return StandInServer.hex(b);
    }

    private String sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return reply("1", "请输入正确的手机号", null);
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, new Object[]{code, System.currentTimeMillis() + CODE_TTL});
        // The code is only printed to the server's standard output, and no SMS or voice message
        // goes out, unlike a real verification-code service. A client can learn the code only from
        // this console, and it stays valid for CODE_TTL.
        System.out.println("code for " + phone + ": " + code);
        return ok(new JSONObject());
    }

    private boolean checkCode(String phone, String code) {
        Object[] entry = codes.get(phone);
        if (entry == null) return false;
        if ((Long) entry[1] < System.currentTimeMillis()) {
            codes.remove(phone);
            return false;
        }
        if (!entry[0].equals(code)) return false;
        codes.remove(phone);
        return true;
    }

    private User userFor(String phone) {
        User u = users.get(phone);
        if (u != null) return u;
        u = new User();
        String id = String.valueOf(++seq);
        u.info.put("id", id);
        u.info.put("mobile", phone);
        u.info.put("userName", "用户" + phone.substring(phone.length() - 4));
        u.info.put("isVip", 0);
        u.info.put("vipTime", "");
        u.info.put("isScreencap", 0);
        u.info.put("createTime", now());
        Kid k = new Kid();
        k.info.put("id", ++seq);
        k.info.put("nickName", "宝贝");
        k.info.put("profilePic", base + "img/avatar.png");
        k.info.put("gender", "b");
        k.info.put("grade", 1);
        k.info.put("userId", id);
        k.info.put("age", "5");
        k.info.put("birthday", "2020-01-01");
        k.info.put("createTime", now());
        u.kids.add(k);
        JSONArray templates = content.getJSONArray("coupons");
        for (int i = 0; i < templates.size(); i++) {
            JSONObject c = (JSONObject) templates.getJSONObject(i).clone();
            c.put("id", String.valueOf(++seq));
            u.coupons.add(c);
        }
        users.put(phone, u);
        return u;
    }

    private String login(User u) {
        if (u.token == null) {
            u.token = hexToken();
            byToken.put(u.token, u);
        }
        return ok(userModel(u));
    }

    private JSONObject userModel(User u) {
        JSONObject r = new JSONObject(true);
        r.put("accessToken", u.token);
        r.put("userInfo", u.info);
        JSONArray kids = new JSONArray();
        for (Kid k : u.kids) kids.add(k.info);
        r.put("kidInfos", kids);
        r.put("paymentDetails", u.paymentDetails);
        r.put("thirdId", "");
        r.put("unionLogin_wx", u.wxOpenId == null ? 0 : 1);
        return r;
    }

    private Kid kid(User u, String kidId) {
        if (u == null || u.kids.isEmpty()) return null;
        for (Kid k : u.kids) if (k.info.getString("id").equals(kidId)) return k;
        return u.kids.get(0);
    }

    private String unionLogin(User u, JSONObject d) {
        if (d.getString("code") == null || d.getString("code").isEmpty()) return reply("1", "授权失败", null);
        // The WeChat OAuth code is not exchanged with WeChat for an openid, as the real OAuth flow
        // requires. The openid is simply "wx-" plus the code, so sending the same code again
        // always maps to the same account.
        String openId = "wx-" + d.getString("code");
        if ("1".equals(d.getString("isBind"))) {
            if (u == null) return reply("10001", "请先登录", null);
            for (User other : users.values()) {
                if (other != u && openId.equals(other.wxOpenId)) return reply("1", "该微信已绑定其他账号", null);
            }
            u.wxOpenId = openId;
            return ok(userModel(u));
        }
        for (User other : users.values()) if (openId.equals(other.wxOpenId)) return login(other);
        String thirdId = hexToken();
        pendingWx.put(thirdId, openId);
        JSONObject r = new JSONObject(true);
        r.put("thirdId", thirdId);
        r.put("kidInfos", new JSONArray());
        return ok(r);
    }

    private String bindPhone(User u, String phone, String code) {
        if (phone == null || !phone.matches("1\\d{10}")) return reply("1", "请输入正确的手机号", null);
        User other = users.get(phone);
        if (other != null && other != u) return reply("1", "该手机号已绑定其他账号", null);
        if (!checkCode(phone, code)) return codeError();
        users.remove(u.info.getString("mobile"));
        u.info.put("mobile", phone);
        users.put(phone, u);
        return ok(new JSONObject());
    }

    private String updateKid(User u, JSONObject d) {
        Kid k = null;
        for (Kid each : u.kids) if (each.info.getString("id").equals(d.getString("kidId"))) k = each;
        if (k == null) return reply("1", "孩子信息不存在", null);
        if (d.getString("nickName") != null) k.info.put("nickName", d.getString("nickName"));
        if ("b".equals(d.getString("gender")) || "g".equals(d.getString("gender"))) k.info.put("gender", d.getString("gender"));
        if (d.getString("photoUrl") != null) k.info.put("profilePic", d.getString("photoUrl"));
        k.info.put("modifyTime", now());
        return ok(k.info);
    }

    private List<JSONObject> books(String category) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < books.size(); i++) {
            if (books.getJSONObject(i).getString("category").equals(category)) list.add(books.getJSONObject(i));
        }
        return list;
    }

    private JSONObject book(int id) {
        for (int i = 0; i < books.size(); i++) if (books.getJSONObject(i).getIntValue("id") == id) return books.getJSONObject(i);
        return null;
    }

    private boolean unlocked(JSONObject b, User u) {
        if (b.getIntValue("isFree") == 1) return true;
        List<String> types = PAID_TYPES.getOrDefault(b.getString("category"), Collections.emptyList());
        if (u != null) {
            for (int i = 0; i < u.paymentDetails.size(); i++) {
                if (types.contains(u.paymentDetails.getJSONObject(i).getString("type"))) return true;
            }
        }
        return false;
    }

    /** The book as this kid sees it: progress, unlock state and (full) its games with the kid's answers. */
    private JSONObject bookFor(JSONObject b, User u, Kid k, boolean full) {
        JSONObject r = JSON.parseObject(JSON.toJSONString(b), Feature.OrderedField);
        if (!full) r.remove("data");
        int id = b.getIntValue("id");
        r.put("isFree", unlocked(b, u) ? 1 : 0);
        r.put("speed", k == null ? "" : k.speed.getOrDefault(id, ""));
        r.put("testEnd", k != null && k.testEnd.contains(id) ? 1 : 0);
        JSONObject game = full && r.getJSONObject("data") != null ? r.getJSONObject("data").getJSONObject("game") : null;
        if (game == null || k == null) return r;
        for (String section : game.keySet()) {
            for (Object items : game.getJSONObject(section).values()) {
                for (Object item : (JSONArray) items) {
                    List<JSONObject> history = k.answers.get(((JSONObject) item).getString("gameId"));
                    if (history != null && !history.isEmpty()) ((JSONObject) item).put("userAnswer", history.get(history.size() - 1));
                }
            }
        }
        return r;
    }

    private String indexBook(User u, Kid k) {
        JSONObject r = new JSONObject(true);
        for (String cat : Arrays.asList("CJS", "CMD", "Czerny599")) {
            List<JSONObject> list = books(cat);
            JSONObject current = list.get(list.size() - 1);
            int ended = 0;
            for (JSONObject b : list) if (k != null && k.testEnd.contains(b.getIntValue("id"))) ended++;
            for (JSONObject b : list) {
                if (k == null || !k.testEnd.contains(b.getIntValue("id"))) {
                    current = b;
                    break;
                }
            }
            JSONObject entry = new JSONObject(true);
            entry.put("category", cat);
            entry.put("book", bookFor(current, u, k, false));
            if (cat.equals("Czerny599")) {
                entry.put("totalQty", list.size());
                entry.put("testEndQty", ended);
            }
            r.put(cat, entry);
        }
        return ok(r);
    }

    private String addAnswer(User u, Kid k, JSONObject d) {
        JSONObject a = new JSONObject(true);
        a.put("id", ++seq);
        a.put("bookId", d.getIntValue("bookId"));
        a.put("kidId", k.info.getIntValue("id"));
        a.put("userId", u.info.getString("id"));
        a.put("gameId", d.getString("gameId"));
        a.put("type", d.getString("type"));
        a.put("subType", d.getIntValue("subType"));
        a.put("status", d.getIntValue("status"));
        a.put("userAnswer", d.getString("userAnswer"));
        a.put("scores", d.getString("scores"));
        a.put("score", d.getIntValue("score"));
        a.put("createTime", now());
        a.put("modifyTime", now());
        String gameId = d.getString("gameId") != null ? d.getString("gameId") : "h5-" + d.getIntValue("subType");
        k.answers.computeIfAbsent(gameId, x -> new ArrayList<>()).add(a);
        return ok(a);
    }

    private String answerHistory(Kid k, JSONObject d) {
        JSONArray r = new JSONArray();
        for (List<JSONObject> list : k.answers.values()) {
            boolean match = false;
            for (JSONObject a : list) match |= d.containsKey("answerId") ? a.getString("id").equals(d.getString("answerId")) : a.getIntValue("bookId") == d.getIntValue("bookId");
            if (!match) continue;
            int limit = d.containsKey("limit") ? d.getIntValue("limit") : 10;
            for (int i = list.size() - 1, n = 0; i >= 0 && n < limit; i--, n++) r.add(list.get(i));
        }
        return ok(r);
    }

    private JSONObject channel(String name) {
        JSONArray list = content.getJSONArray("payChannels");
        for (int i = 0; i < list.size(); i++) if (list.getJSONObject(i).getString("payChannel").equals(name)) return list.getJSONObject(i);
        return null;
    }

    private JSONObject order(User u, String id) {
        for (JSONObject o : u.orders) if (o.getString("id").equals(id) || o.getString("orderNo").equals(id)) return o;
        return null;
    }

    private String recharge(User u, Kid k, JSONObject d) {
        String type = d.getString("paymentType");
        JSONObject product = content.getJSONObject("products").getJSONObject(String.valueOf(type));
        if (product == null) return reply("1", "商品不存在", null);
        if (channel(d.getString("channel")) == null) return reply("1", "支付方式不可用", null);
        int amount = product.getIntValue("price");
        JSONArray used = new JSONArray();
        for (String id : (d.getString("couponId") == null ? "" : d.getString("couponId")).split(",")) {
            if (id.isEmpty()) continue;
            JSONObject coupon = null;
            for (JSONObject c : u.coupons) if (c.getString("id").equals(id)) coupon = c;
            if (coupon == null || coupon.getIntValue("status") != 1 || !coupon.getJSONObject("rules").containsKey(type)) {
                return reply("1", "优惠券不可用", null);
            }
            amount = Math.max(1, amount - coupon.getJSONObject("rules").getIntValue(type));
            used.add(couponBean(coupon));
        }
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(++seq));
        o.put("orderNo", "SI" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + seq);
        o.put("paymentType", Integer.parseInt(type));
        o.put("name", product.getString("name"));
        o.put("channel", d.getString("channel"));
        o.put("amount", amount);
        o.put("couponList", used);
        o.put("status", 0);
        o.put("kidId", k.info.getIntValue("id"));
        o.put("createTime", now());
        u.orders.add(o);
        return ok(orderModel(u, o));
    }

    private JSONObject orderModel(User u, JSONObject o) {
        JSONObject r = new JSONObject(true);
        String orderNo = o.getString("orderNo");
        r.put("orderNo", orderNo);
        r.put("amount", o.getIntValue("amount"));
        r.put("orderTime", o.getString("createTime"));
        r.put("userno", u.info.getString("id"));
        String channel = o.getString("channel");
        if (channel.startsWith("wxpay")) {
            JSONObject p = new JSONObject(true);
            // These prepay fields do not come from WeChat Pay's order API. The appid and partnerid
            // are fixed strings, and the prepayid is built from the order number. The sign is the
            // first 32 hex digits of orderNo plus the nonce, not WeChat Pay's keyed signature over
            // the sorted fields, so the WeChat Pay SDK would reject it.
            p.put("appid", "YOUR_WECHAT_APP_ID");
            p.put("partnerid", "standin");
            p.put("prepayid", "prepay-" + orderNo);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", hexToken());
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("sign", StandInServer.hex((orderNo + p.getString("noncestr")).getBytes(StandardCharsets.UTF_8)).substring(0, 32));
            r.put("result", p.toJSONString());
        } else if (channel.equals("yeepay")) {
            r.put("result", "");
            // The payment page URL points at this server's own pay.html rather than at the payment
            // provider. The amount is passed as the stored integer without conversion.
            r.put("wapPayUrl", base + "pay.html?orderNo=" + orderNo + "&amount=" + o.getIntValue("amount"));
        } else {
            // The order string holds only out_trade_no, total_amount and subject. It lacks the
            // app_id, method, charset, timestamp and sign fields that Alipay app payment requires.
            // The amount is kept in hundredths, so a stored 1990 becomes total_amount=19.9.
            r.put("result", "out_trade_no=" + orderNo + "&total_amount=" + o.getIntValue("amount") / 100.0 + "&subject=" + o.getString("name"));
        }
        return r;
    }

    private String payResult(User u, String orderNo) {
        JSONObject o = order(u, String.valueOf(orderNo));
        if (o == null) return reply("1", "订单不存在", null);
        JSONObject r = new JSONObject(true);
        r.put("id", o.getString("id"));
        r.put("tradeNo", o.getString("orderNo"));
        r.put("amount", o.getIntValue("amount"));
        r.put("paymentType", o.getIntValue("paymentType"));
        r.put("payType", o.getString("channel"));
        r.put("kidId", o.getIntValue("kidId"));
        r.put("userId", u.info.getString("id"));
        r.put("createTime", o.getString("createTime"));
        r.put("status", o.getIntValue("status"));
        r.put("description", o.getIntValue("status") == 2 ? "订单已取消" : "订单未支付");
        return ok(r);
    }

    private String transactions(User u, JSONObject d) {
        JSONArray r = new JSONArray();
        int first = d.getIntValue("firstResult"), max = d.containsKey("maxResult") ? d.getIntValue("maxResult") : 20;
        for (int i = u.orders.size() - 1 - first; i >= 0 && r.size() < max; i--) {
            JSONObject o = u.orders.get(i);
            JSONObject t = new JSONObject(true);
            t.put("id", o.getString("id"));
            t.put("amount", String.valueOf(o.getIntValue("amount")));
            t.put("paymentType", o.getIntValue("paymentType"));
            t.put("paymentTypeCn", o.getString("name"));
            t.put("paymentTypeIcon", base + "img/pay.png");
            t.put("createTime", o.getString("createTime"));
            t.put("status", o.getIntValue("status"));
            t.put("statusCn", o.getIntValue("status") == 2 ? "已取消" : "待支付");
            t.put("couponList", o.getJSONArray("couponList"));
            JSONObject name = new JSONObject();
            name.put("name", o.getString("name"));
            t.put("lessonPackage", name);
            t.put("creditItem", name);
            r.add(t);
        }
        return ok(r);
    }

    private JSONObject couponBean(JSONObject c) {
        JSONObject r = (JSONObject) c.clone();
        r.put("rules", JSON.toJSONString(c.getJSONObject("rules")));
        return r;
    }

    private JSONArray coupons(User u, JSONObject d) {
        List<String> types = Arrays.asList(String.valueOf(d.getString("type")).split(","));
        List<String> payTypes = d.getString("paymentTypes") == null ? null : Arrays.asList(d.getString("paymentTypes").split(","));
        JSONArray r = new JSONArray();
        int skip = d.getIntValue("offset"), max = d.containsKey("maxResults") ? d.getIntValue("maxResults") : 20;
        for (JSONObject c : u.coupons) {
            if (!types.contains(c.getString("type"))) continue;
            if (d.containsKey("status") && c.getIntValue("status") != d.getIntValue("status")) continue;
            if (payTypes != null && Collections.disjoint(payTypes, c.getJSONObject("rules").keySet())) continue;
            if (skip-- > 0) continue;
            if (r.size() < max) r.add(couponBean(c));
        }
        return r;
    }

    private String videos(Kid k, JSONObject d) {
        JSONArray all = content.getJSONArray("videos");
        JSONArray r = new JSONArray();
        int skip = d.getIntValue("start"), max = d.containsKey("limit") ? d.getIntValue("limit") : 20;
        for (int i = 0; i < all.size(); i++) {
            JSONObject v = (JSONObject) all.getJSONObject(i).clone();
            if (d.containsKey("typeId") && v.getIntValue("typeId") != d.getIntValue("typeId")) continue;
            if (skip-- > 0) continue;
            if (r.size() >= max) break;
            JSONArray q = new JSONArray();
            for (int sub = 2; sub <= 4; sub++) {
                JSONObject e = new JSONObject(true);
                e.put("subType", sub);
                e.put("qty", qtys.getOrDefault(v.getString("id") + "-" + sub, 0));
                e.put("isExist", sub == 4 && k != null && favs.getOrDefault(v.getString("id"), Collections.emptySet()).contains(k.info.getString("id")) ? 1 : 0);
                q.add(e);
            }
            v.put("qtys", q);
            r.add(v);
        }
        return ok(r);
    }

    private String addQty(Kid k, JSONObject d) {
        String id = d.getString("otherId");
        int sub = d.getIntValue("subType");
        boolean add = d.getIntValue("isAdd") == 1;
        String key = id + "-" + sub;
        if (sub == 4) {
            Set<String> set = favs.computeIfAbsent(id, x -> new HashSet<>());
            if (add ? set.add(k.info.getString("id")) : set.remove(k.info.getString("id"))) qtys.merge(key, add ? 1 : -1, Integer::sum);
        } else if (add) {
            qtys.merge(key, 1, Integer::sum);
        }
        JSONObject r = new JSONObject();
        r.put("qty", qtys.getOrDefault(key, 0));
        return ok(r);
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
