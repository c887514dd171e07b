// Stand-in for the app's REST API server (which can't be had here): serves every endpoint of api/*.java
// over HTTP on 127.0.0.1 from in-memory state (users, tokens, verify codes, favourites, orders, uploads).
package top.jallelor.chat.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.hyphenate.chat.EMHub;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import top.jallelor.chat.model.BaseEntity;
import top.jallelor.chat.model.body.OrderBody;
import top.jallelor.chat.model.body.RegisterBody;
import top.jallelor.chat.model.body.UserBody;
import top.jallelor.chat.model.body.VerifyCodeBody;
import top.jallelor.chat.model.order.Order;
import top.jallelor.chat.model.user.FavoriteUsers;
import top.jallelor.chat.model.user.Login;
import top.jallelor.chat.model.user.Picture;
import top.jallelor.chat.model.user.RecommendUsers;
import top.jallelor.chat.model.user.User;
import top.jallelor.chat.model.user.UserBean;
import top.jallelor.chat.network.ApiRequestBuilder;
import top.jallelor.chat.network.RetrofitProvider;

public class ApiServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int PAGE_SIZE = 10;
    private static final int FLOWER_PRICE = 500; // in fen
    // user ids are unique in the whole JVM, so chat names ("u" + id) never repeat in the chat stand-in
    private static final AtomicInteger USER_IDS = new AtomicInteger();

    // signs starting in January .. December, and the day of that month each starts
    private static final String[] ZODIACS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] ZODIAC_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private static final String[] CITIES = {"北京", "上海", "广州", "深圳", "杭州", "南京", "成都", "武汉",
            "西安", "重庆", "天津", "苏州"};
    private static final String[] INCOMES = {"3000以下", "3000-5000", "5000-8000", "8000-10000",
            "10000-15000", "15000-20000", "20000-50000", "50000以上"};
    private static final String[] INDUSTRIES = {"互联网/IT", "金融", "教育", "医疗", "制造业", "房地产",
            "文化传媒", "政府/事业单位", "服务业", "学生"};

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;
    private final ExecutorService executor;
    private final String url;

    private final Map<String, String> codes = new HashMap<String, String>();     // phone/type -> unused code
    private final Map<String, String> lastCodes = new HashMap<String, String>(); // phone/type -> latest code made
    private final Set<String> confirmedPhones = new HashSet<String>();           // register code confirmed
    private final Map<String, Account> users = new LinkedHashMap<String, Account>();
    private final Map<String, Account> tokens = new HashMap<String, Account>();
    private final Map<String, OrderState> orders = new HashMap<String, OrderState>();
    private final List<String[]> reports = new ArrayList<String[]>();            // {reporter id, reported id}
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private int pictureIds;
    private int orderSeq;

    private static class Account {
        String id, phone, nickName, birthday, homePicture, height, income, industry, location, selfIntroduce;
        String hxName, hxPassword;
        int sex;
        boolean phoneChangeAllowed;
        final List<Picture> pictures = new ArrayList<Picture>();
        final Set<String> favorites = new LinkedHashSet<String>();
        final Set<String> friends = new HashSet<String>();
    }

    private static class OrderState {
        String no, buyerId, relationId;
        boolean paid;
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "api-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static ApiServer start() {
        try {
            ApiServer s = new ApiServer();
            s.server.start();
            System.setProperty(RetrofitProvider.BASE_URL_PROPERTY, s.url);
            System.out.println("API stand-in serving at " + s.url);
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The latest code made for that phone and type (null if none). */
    public synchronized String lastCode(String phone, String type) {
        return lastCodes.get(phone + "/" + type);
    }

    /** As the payment provider's notice would: the order is paid, its buyer and relation_id become friends. */
    public synchronized void markPaid(String orderNo) {
        OrderState o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("unknown order " + orderNo);
        o.paid = true;
        users.get(o.buyerId).friends.add(o.relationId);
        users.get(o.relationId).friends.add(o.buyerId);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        byte[] body = readAll(ex.getRequestBody());

        if ("GET".equals(method) && path.startsWith("files/")) {
            byte[] bytes;
            synchronized (this) {
                bytes = files.get(path.substring("files/".length()));
            }
            if (bytes == null) send(ex, 404, "text/plain", new byte[0]);
            else send(ex, 200, contentType(path), bytes);
            return;
        }

        BaseEntity<Object> answer = new BaseEntity<Object>();
        try {
            synchronized (this) {
                answer.data = route(method, path, body, ex.getRequestHeaders().getFirst("token"));
            }
            answer.resultCode = ApiRequestBuilder.RESULT_OK;
            answer.message = "ok";
        } catch (ApiError e) {
            answer.resultCode = e.code;
            answer.message = e.getMessage();
        } catch (JsonParseException e) {
            answer.resultCode = 1000;
            answer.message = "参数错误";
        } catch (NumberFormatException e) {
            answer.resultCode = 1000;
            answer.message = "参数错误";
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.resultCode = 500;
            answer.message = "服务器错误";
        }
        send(ex, 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(UTF8));
    }

    private Object route(String method, String path, byte[] body, String token) {
        switch (method + " " + path) {
            case "POST user/verify_code":
                return verifyCode(parse(body, VerifyCodeBody.class));
            case "POST user/register_confirm":
                return registerConfirm(parse(body, VerifyCodeBody.class));
            case "POST user/register":
                return register(parse(body, RegisterBody.class));
            case "POST user/login":
                return login(parse(body, VerifyCodeBody.class));
            case "POST user/logout":
                me(token);
                tokens.remove(token);
                return null;
            case "GET user/account":
                return toUser(me(token), me(token));
            case "GET user": {
                UserBean bean = new UserBean();
                bean.setUser(toUser(me(token), me(token)));
                return bean;
            }
            case "PUT user":
                return editInfo(me(token), parse(body, UserBody.class));
            case "PUT user/home_picture":
                me(token).homePicture = parse(body, UserBody.class).getUrl();
                return null;
            case "POST user/pictures":
                return addPicture(me(token), parse(body, UserBody.class));
            case "PUT user/pictures": {
                UserBody b = parse(body, UserBody.class);
                findPicture(me(token), b.getId()).setUrl(b.getUrl());
                return null;
            }
            case "POST user/changePhone":
                return changePhone(me(token), parse(body, VerifyCodeBody.class));
            case "POST user/changePhoneConfirm":
                return changePhoneConfirm(me(token), parse(body, VerifyCodeBody.class));
            case "POST user/favorite": {
                Account me = me(token);
                me.favorites.add(user(parse(body, UserBody.class).getUid()).id);
                return null;
            }
            case "GET user/home/recommond_users":
                return recommendUsers(me(token));
            case "POST user/report": {
                Account me = me(token);
                reports.add(new String[]{me.id, user(parse(body, UserBody.class).getUid()).id});
                return null;
            }
            case "POST otherUser/userInfo": {
                Account me = me(token);
                return toUser(user(parse(body, UserBody.class).getTa_id()), me);
            }
            case "POST otherUser/chatUserInfo":
                return chatUsers(me(token), parse(body, UserBody.class));
            case "GET basicData/cityList":
                me(token);
                return named(CITIES);
            case "GET basicData/incomeList":
                me(token);
                return named(INCOMES);
            case "GET basicData/industryList":
                me(token);
                return named(INDUSTRIES);
            case "POST orders":
                return createOrder(me(token), parse(body, OrderBody.class));
            case "POST trade/AliPayParams":
                return aliPayParams(me(token), parse(body, OrderBody.class));
            default:
                break;
        }
        if ("DELETE".equals(method) && path.startsWith("user/pictures/")) {
            Account me = me(token);
            me.pictures.remove(findPicture(me, path.substring("user/pictures/".length())));
            return null;
        }
        if ("DELETE".equals(method) && path.startsWith("user/favorite/")) {
            if (!me(token).favorites.remove(path.substring("user/favorite/".length()))) {
                throw new ApiError(1004, "未收藏该用户");
            }
            return null;
        }
        if ("GET".equals(method) && path.startsWith("user/favorite/")) {
            return favorites(me(token), Integer.parseInt(path.substring("user/favorite/".length())));
        }
        if ("PUT".equals(method) && path.startsWith("upload/")) {
            String objectName = path.substring("upload/".length());
            files.put(objectName, body);
            return url + "files/" + objectName;
        }
        throw new ApiError(404, "接口不存在");
    }

    // a basicData list: {"name": ...} per entry
    private static List<JsonObject> named(String[] names) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (String name : names) {
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            list.add(item);
        }
        return list;
    }

    private Object verifyCode(VerifyCodeBody b) {
        String type = b.getType();
        if (b.getPhone() == null || b.getPhone().isEmpty()
                || !("1".equals(type) || "2".equals(type) || "3".equals(type))) {
            throw new ApiError(1000, "参数错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(b.getPhone() + "/" + type, code);
        lastCodes.put(b.getPhone() + "/" + type, code);
        System.out.println("API stand-in: verify code for " + b.getPhone() + " (type " + type + "): " + code);
        return null;
    }

    // a code works once
    private void checkCode(String phone, String type, String code) {
        String key = phone + "/" + type;
        if (code == null || !code.equals(codes.get(key))) throw new ApiError(1001, "验证码错误");
        codes.remove(key);
    }

    private Object registerConfirm(VerifyCodeBody b) {
        if (byPhone(b.getPhone()) != null) throw new ApiError(1003, "手机号已注册");
        checkCode(b.getPhone(), "2", b.getVerifyCode());
        confirmedPhones.add(b.getPhone());
        return null;
    }

    private Object register(RegisterBody b) {
        if (byPhone(b.getPhone()) != null) throw new ApiError(1003, "手机号已注册");
        if (!confirmedPhones.contains(b.getPhone())) throw new ApiError(1001, "请先验证手机号");
        LocalDate birthday = parseDate(b.getBirthday());
        confirmedPhones.remove(b.getPhone());
        Account a = new Account();
        a.id = String.valueOf(USER_IDS.incrementAndGet());
        a.phone = b.getPhone();
        a.nickName = b.getNickName();
        a.birthday = birthday.toString();
        a.homePicture = b.getHomePicture();
        a.sex = "1".equals(b.getSex()) ? 1 : 0;
        a.hxName = "u" + a.id;
        a.hxPassword = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        EMHub.createAccount(a.hxName, a.hxPassword);
        users.put(a.id, a);
        return newLogin(a);
    }

    private Object login(VerifyCodeBody b) {
        Account a = byPhone(b.getPhone());
        if (a == null) throw new ApiError(1002, "用户不存在");
        checkCode(b.getPhone(), "1", b.getVerifyCode());
        return newLogin(a);
    }

    private Login newLogin(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        Login login = new Login();
        login.setId(a.id);
        login.setToken(token);
        login.setHxUsername(a.hxName);
        login.setHxPassword(a.hxPassword);
        return login;
    }

    private Object editInfo(Account me, UserBody b) {
        if (b.getBirthday() != null) me.birthday = parseDate(b.getBirthday()).toString();
        if (b.getNickName() != null) me.nickName = b.getNickName();
        if (b.getSelfIntroduce() != null) me.selfIntroduce = b.getSelfIntroduce();
        if (b.getIndustry() != null) me.industry = b.getIndustry();
        if (b.getLocation() != null) me.location = b.getLocation();
        if (b.getHeight() != null) me.height = b.getHeight();
        if (b.getIncome() != null) me.income = b.getIncome();
        return null;
    }

    private Object addPicture(Account me, UserBody b) {
        Picture p = new Picture();
        p.setId(String.valueOf(++pictureIds));
        p.setUrl(b.getUrl());
        me.pictures.add(p);
        return p;
    }

    private Picture findPicture(Account me, String id) {
        for (Picture p : me.pictures) {
            if (p.getId().equals(id)) return p;
        }
        throw new ApiError(1005, "图片不存在");
    }

    private Object changePhone(Account me, VerifyCodeBody b) {
        checkCode(me.phone, "3", b.getVerifyCode());
        me.phoneChangeAllowed = true;
        return null;
    }

    private Object changePhoneConfirm(Account me, VerifyCodeBody b) {
        if (!me.phoneChangeAllowed) throw new ApiError(1001, "请先验证原手机号");
        if (byPhone(b.getPhone()) != null) throw new ApiError(1003, "手机号已注册");
        checkCode(b.getPhone(), "3", b.getVerifyCode());
        me.phone = b.getPhone();
        me.phoneChangeAllowed = false;
        return null;
    }

    private Object favorites(Account me, int page) {
        if (page < 1) throw new ApiError(1000, "参数错误");
        List<String> ids = new ArrayList<String>(me.favorites);
        List<User> list = new ArrayList<User>();
        for (int i = (page - 1) * PAGE_SIZE; i < ids.size() && i < page * PAGE_SIZE; i++) {
            list.add(toUser(users.get(ids.get(i)), me));
        }
        FavoriteUsers f = new FavoriteUsers();
        f.setFavorites(list);
        f.setTotalPage((ids.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return f;
    }

    private Object recommendUsers(Account me) {
        List<User> list = new ArrayList<User>();
        for (Account a : users.values()) {
            if (a != me) list.add(toUser(a, me));
        }
        RecommendUsers r = new RecommendUsers();
        r.setRecommendUsers(list);
        r.setTotalPage(1);
        return r;
    }

    private Object chatUsers(Account me, UserBody b) {
        List<User> list = new ArrayList<User>();
        if (b.getHxUserNames() == null) return list;
        for (String name : b.getHxUserNames().split(",")) {
            for (Account a : users.values()) {
                if (a.hxName.equals(name.trim())) list.add(toUser(a, me));
            }
        }
        return list;
    }

    private Object createOrder(Account me, OrderBody b) {
        OrderState o = new OrderState();
        o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++orderSeq);
        o.buyerId = me.id;
        o.relationId = user(b.getRelation_id()).id;
        orders.put(o.no, o);
        Order order = new Order();
        order.setNo(o.no);
        return order;
    }

    private Object aliPayParams(Account me, OrderBody b) {
        OrderState o = orders.get(b.getTradeNo());
        if (o == null || !o.buyerId.equals(me.id)) throw new ApiError(1006, "订单不存在");
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + o.no);
        charge.addProperty("object", "charge");
        charge.addProperty("order_no", o.no);
        charge.addProperty("amount", FLOWER_PRICE);
        charge.addProperty("channel", "alipay");
        charge.addProperty("currency", "cny");
        charge.addProperty("subject", "送花");
        charge.addProperty("paid", o.paid);
        JsonObject data = new JsonObject();
        data.add("charge", charge);
        return data;
    }

    private Account me(String token) {
        Account a = token == null ? null : tokens.get(token);
        if (a == null) throw new ApiError(401, "请先登录");
        return a;
    }

    private Account user(String id) {
        Account a = id == null ? null : users.get(id);
        if (a == null) throw new ApiError(1002, "用户不存在");
        return a;
    }

    private Account byPhone(String phone) {
        for (Account a : users.values()) {
            if (a.phone.equals(phone)) return a;
        }
        return null;
    }

    // the account as the viewer sees it: the phone only for oneself
    private User toUser(Account a, Account viewer) {
        User u = new User();
        u.setId(a.id);
        if (a == viewer) u.setPhone(a.phone);
        u.setNickName(a.nickName);
        u.setBirthday(a.birthday);
        LocalDate birthday = LocalDate.parse(a.birthday);
        u.setAge(String.valueOf(Period.between(birthday, LocalDate.now()).getYears()));
        int m = birthday.getMonthValue() - 1;
        u.setZodiac(birthday.getDayOfMonth() >= ZODIAC_START[m] ? ZODIACS[m] : ZODIACS[(m + 11) % 12]);
        u.setSex(a.sex);
        u.setHomePicture(a.homePicture);
        u.setHeight(a.height);
        u.setIncome(a.income);
        u.setIndustry(a.industry);
        u.setLocation(a.location);
        u.setSelfIntroduce(a.selfIntroduce);
        u.setHxUserName(a.hxName);
        List<Picture> pictures = new ArrayList<Picture>();
        for (Picture p : a.pictures) {
            Picture copy = new Picture();
            copy.setId(p.getId());
            copy.setUrl(p.getUrl());
            pictures.add(copy);
        }
        u.setPictures(pictures);
        u.setIsFavorite(viewer.favorites.contains(a.id) ? 1 : 0);
        u.setIsFriend(viewer.friends.contains(a.id) ? 1 : 0);
        return u;
    }

    private static LocalDate parseDate(String text) {
        try {
            return LocalDate.parse(text == null ? "" : text.trim());
        } catch (DateTimeParseException e) {
            throw new ApiError(1000, "生日格式错误");
        }
    }

    private <T> T parse(byte[] body, Class<T> type) {
        T t = gson.fromJson(new String(body, UTF8), type);
        return t != null ? t : gson.fromJson("{}", type);
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".amr")) return "audio/amr";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
