// Stand-in for the app's backend (its servers can't be had) and for the storage service the served Qiniu SDK uploads to: an in-memory HTTPS + WebSocket server on okhttp's mockwebserver.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HeldCertificate;

import okio.Buffer;

/**
 * Serves every endpoint the app calls under /api/ on all of its hosts (127.0.0.1:443 through the
 * hosts file stubs/hosts), answering {"code","msg","data"} with code 10000 on success, 20000 on a
 * refused request and 20001 when the Authorization token is missing, unknown or ended. The
 * WebSocket /transporter?token= takes the riders' heartbeats and carries pushed orders. It also
 * stands in for the storage service the served Qiniu SDK uploads the ID card photos to (its zone
 * query and form upload) and serves the stored files.
 * State lives in this object; tests seed and inspect it through the public methods.
 */
public final class Backend {

    /** The hosts the served Qiniu SDK reaches: its zone query (named in the SDK) and the upload host that query answers. */
    public static final String UPLOAD_ZONE_HOST = "uc.qbox.me", UPLOAD_HOST = "up.qiniup.com";
    /** Every host the app names; all of them reach this server. */
    public static final String[] HOSTS = {"api.example", "api.courier.example", "backend.example",
            "ws.courier.example", "res.example", "res.company.example", "res.rider-app.example", "localhost",
            UPLOAD_ZONE_HOST, UPLOAD_HOST};
    public static final String DEFAULT_PHONE = "13800138000";
    public static final String DEFAULT_PASSWORD = "123456";

    static final int OK = 10000, FAIL = 20000, LOGIN_EXPIRED = 20001;
    static final long TOKEN_SECONDS = 7 * 24 * 3600, CODE_MILLIS = 10 * 60 * 1000, UPLOAD_TOKEN_SECONDS = 3600;
    /** The storage account the upload tokens are signed for, and the bucket the ID card photos go to. */
    static final String STORAGE_ACCESS_KEY = "stand-in-access-key", STORAGE_SECRET_KEY = "stand-in-secret-key",
            BUCKET = "rider-id-cards";

    private static Backend running;

    /** A rider account and its application to deliver (datumStatus "" never applied, "0" under review, "1" approved, "-1" rejected). */
    public static final class Rider {
        public final int id;
        public final String phone;
        public final long createdAt = System.currentTimeMillis();
        public String password;
        public String realname = "";
        public String datumStatus = "";
        public int isTrain;
        public int regionId;
        public String frontKey, backKey, handKey;

        Rider(int id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
        }
    }

    /** An order: picked up from a shop (to_address[0]) and delivered to a customer (to_address[1]); status -1, 1..5. */
    public static final class Order {
        public final String id;
        public final long createdAt = System.currentTimeMillis();
        public String orderSn, originSn, originExtra, originMoney = "25.50", userNote = "", reason = "";
        public int property = 1;
        public String riderPhone;
        public int status = 1;
        public long takeAt, completeAt;
        public String shopName = "好味快餐", shopPhone = "075500000001", shopAddress = "福田区深南大道1001号";
        public double pickupLat = 22.5431, pickupLng = 114.0579;
        public String customerName = "李先生", customerPhone = "13900000001", customerAddress = "福田区福华路88号";
        public double dropLat = 22.5333, dropLng = 114.0650;
        /** Trace entries {status, created_at, lat, lng}, one per step after the order was taken. */
        public final List<Map<String, Object>> trace = new ArrayList<>();

        Order(String id) {
            this.id = id;
        }
    }

    /** One heartbeat a rider's app sent over the WebSocket. */
    public static final class Heartbeat {
        public final String phone, region;
        public final double lat, lng;
        public final long at = System.currentTimeMillis();

        Heartbeat(String phone, double lat, double lng, String region) {
            this.phone = phone;
            this.lat = lat;
            this.lng = lng;
            this.region = region;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Rider> riders = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> tokenPhones = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>(); // phone + "/" + type -> {code, sent at}
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<Integer, String> cities = new LinkedHashMap<>();
    private final Map<String, Set<WebSocket>> sockets = new HashMap<>();
    private final List<Heartbeat> heartbeats = new ArrayList<>();
    private final Map<String, Object> version = new LinkedHashMap<>();
    private byte[] apk;
    /** Uploaded files by key (served at https://res.example/<key>), the uploads received, and how many to refuse next. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private int uploads, uploadsToRefuse;
    /** How many API requests a gateway in front of the backend answers next with its own error page. */
    private int gatewayErrors;
    private int downloadBytesPerSecond; // 0: as fast as the line allows
    private long clockOffsetMillis; // how far the server's clock runs ahead of this machine's
    private int nextRiderId = 1, nextOrderId = 1001;

    /** Starts the server on 127.0.0.1:443 (or returns the one running) and makes this JVM trust its certificate. */
    public static synchronized Backend start() throws Exception {
        if (running == null) {
            Backend backend = new Backend();
            backend.listen();
            running = backend;
        }
        return running;
    }

    /** Shuts the server down; the next start() begins with fresh state. */
    public void stop() throws IOException {
        synchronized (Backend.class) {
            if (running == this) running = null;
        }
        synchronized (this) {
            for (Set<WebSocket> set : sockets.values()) for (WebSocket ws : set) ws.close(1001, "server stopped");
            sockets.clear();
        }
        server.shutdown();
    }

    private Backend() {
        seed();
    }

    /**
     * Makes the certificate once per JVM and points the JVM's trust store at it. The store also keeps
     * the server's key, so a server in another Robolectric sandbox (its own copy of this class), and a
     * restarted one, shows the same trusted certificate.
     */
    private static synchronized KeyManager[] keyManagers() throws Exception {
        char[] password = "backend".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        String path = System.getProperty("javax.net.ssl.trustStore");
        if (path != null && new File(path).getName().startsWith("backend-trust")) {
            try (InputStream in = new FileInputStream(path)) {
                store.load(in, password);
            }
        } else {
            HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0)
                    .commonName("Backend stand-in root").build();
            HeldCertificate.Builder leafBuilder = new HeldCertificate.Builder().commonName("api.example").signedBy(root);
            for (String host : HOSTS) leafBuilder.addSubjectAlternativeName(host);
            leafBuilder.addSubjectAlternativeName("127.0.0.1");
            HeldCertificate leaf = leafBuilder.build();
            store.load(null, null);
            store.setCertificateEntry("backend-root", root.certificate());
            store.setKeyEntry("backend", leaf.keyPair().getPrivate(), password,
                    new Certificate[] {leaf.certificate(), root.certificate()});
            File file = File.createTempFile("backend-trust", ".p12", new File(System.getProperty("java.io.tmpdir")));
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, password);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "backend");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, password);
        return factory.getKeyManagers();
    }

    private void listen() throws Exception {
        // The first provider's TLS (Conscrypt under Robolectric, which the JDK's own TLS can't run
        // beside), with the stand-in's certificate.
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers(), null, null);
        server.useHttps(tls.getSocketFactory(), false);
        server.setProtocolNegotiationEnabled(false);
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return Backend.this.dispatch(request);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return json(500, FAIL, "服务器错误", null);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 443);
    }

    private void seed() {
        addCity(440300, "深圳市");
        addCity(440100, "广州市");
        addCity(441900, "东莞市");
        setLatestVersion("1", "v1.0.0", "首个版本", false);
        addRider(DEFAULT_PHONE, DEFAULT_PASSWORD).realname = "张三";
        approveRider(DEFAULT_PHONE);
        addOrder(DEFAULT_PHONE, 1);
        addOrder(DEFAULT_PHONE, 3);
        addOrder(DEFAULT_PHONE, 5);
        cancelOrder(addOrder(DEFAULT_PHONE, 2).id, "顾客取消订单");
        addOrder(null, 1);
    }

    /* ------------------------------------------ seeding and inspection ------------------------------------------ */

    /** Adds a rider who has never applied (datum_status ""); password may be null (code login only). */
    public synchronized Rider addRider(String phone, String password) {
        Rider rider = new Rider(nextRiderId++, phone, password);
        riders.put(phone, rider);
        return rider;
    }

    public synchronized Rider rider(String phone) {
        return riders.get(phone);
    }

    /** Files an application in the first open city if the rider has none, approves it and marks the training done. */
    public synchronized void approveRider(String phone) {
        Rider rider = riders.get(phone);
        if (rider.frontKey == null) {
            rider.regionId = cities.keySet().iterator().next();
            rider.frontKey = "id_card/" + phone + "_front.jpg";
            rider.backKey = "id_card/" + phone + "_back.jpg";
            rider.handKey = "id_card/" + phone + "_hand.jpg";
        }
        rider.datumStatus = "1";
        rider.isTrain = 1;
    }

    /** Decides an application under review: approved gives datum_status "1", otherwise "-1". */
    public synchronized void reviewApplication(String phone, boolean approved) {
        Rider rider = riders.get(phone);
        if (!"0".equals(rider.datumStatus)) throw new IllegalStateException("no application under review for " + phone);
        rider.datumStatus = approved ? "1" : "-1";
    }

    public synchronized void setTrained(String phone, boolean trained) {
        riders.get(phone).isTrain = trained ? 1 : 0;
    }

    public synchronized void addCity(int regionId, String city) {
        cities.put(regionId, city);
    }

    /** Adds an order at the given delivery status (1..5, the trace filled up to it), for a rider or, with null, unassigned at status 1. */
    public synchronized Order addOrder(String riderPhone, int status) {
        Order order = new Order(String.valueOf(nextOrderId++));
        order.orderSn = new SimpleDateFormat("yyyyMMdd").format(new Date()) + order.id;
        order.originSn = "E" + (3000000000L + Long.parseLong(order.id));
        order.originExtra = String.valueOf(Integer.parseInt(order.id) % 100);
        orders.put(order.id, order);
        if (riderPhone != null) {
            assign(order, riderPhone);
            while (order.status < status) advance(order, order.pickupLat, order.pickupLng);
        }
        return order;
    }

    /** Like addOrder(riderPhone, status), with the pickup and drop-off points given. */
    public synchronized Order addOrder(String riderPhone, int status, double pickupLat, double pickupLng,
                                       double dropLat, double dropLng) {
        Order order = addOrder(riderPhone, 1);
        order.pickupLat = pickupLat;
        order.pickupLng = pickupLng;
        order.dropLat = dropLat;
        order.dropLng = dropLng;
        while (riderPhone != null && order.status < status) advance(order, pickupLat, pickupLng);
        return order;
    }

    public synchronized Order order(String id) {
        return orders.get(id);
    }

    /** Cancels an order (status -1 with a trace entry) and tells its rider's app over the WebSocket. */
    public synchronized void cancelOrder(String orderId, String reason) {
        Order order = orders.get(orderId);
        order.status = -1;
        order.reason = reason;
        order.trace.add(trace(-1, null, null));
        if (order.riderPhone != null) send(order.riderPhone, "cancel_order", order.id);
    }

    /** Assigns the order to the rider (by phone or token) if unassigned and pushes it; true if a socket of the rider got it. */
    public synchronized boolean pushOrder(String tokenOrPhone, String orderId) {
        String phone = riders.containsKey(tokenOrPhone) ? tokenOrPhone : phoneOf(tokenOrPhone);
        Order order = orders.get(orderId);
        if (phone == null || order == null) throw new IllegalArgumentException("unknown rider or order");
        if (order.riderPhone == null) assign(order, phone);
        if (!phone.equals(order.riderPhone)) throw new IllegalStateException("order " + orderId + " belongs to another rider");
        return send(phone, "push_order", order.id);
    }

    /** The last SMS code sent to the phone (any type), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Logs the rider in as user/login would and returns the token ("Bearer ..."). */
    public synchronized String issueToken(String phone) {
        String raw = randomHex(16);
        tokenPhones.put(raw, phone);
        tokenExpiry.put(raw, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
        return "Bearer " + raw;
    }

    /** Ends every token of the rider, so its next request gets code 20001 and its socket closes. */
    public synchronized void expireTokens(String phone) {
        tokenPhones.values().removeAll(Collections.singleton(phone));
        Set<WebSocket> set = sockets.remove(phone);
        if (set != null) for (WebSocket ws : set) ws.close(1000, "token expired");
    }

    public synchronized List<Heartbeat> heartbeats() {
        return new ArrayList<>(heartbeats);
    }

    public synchronized boolean isConnected(String phone) {
        return sockets.containsKey(phone) && !sockets.get(phone).isEmpty();
    }

    /** Slows the APK download to this many bytes a second (0: full speed), so a test can act while it runs. */
    public synchronized void setDownloadRate(int bytesPerSecond) {
        downloadBytesPerSecond = bytesPerSecond;
    }

    /** Sets the server's clock this many ms ahead of this machine's (negative: behind), as user/info's "now" tells it. */
    public synchronized void setClockOffset(long millis) {
        clockOffsetMillis = millis;
    }

    /** Sets what app/version answers; the download is an APK-like zip served at download_path, md5 of its bytes. */
    public synchronized void setLatestVersion(String versionCode, String versionName, String description, boolean mustUpdate) {
        apk = apkBytes(versionCode, versionName);
        version.put("version_code", versionCode);
        version.put("version_name", versionName);
        version.put("description", description);
        version.put("date", time(System.currentTimeMillis()));
        version.put("download_path", "https://api.courier.example/download/youdaqishi-" + versionCode + ".apk");
        version.put("is_must_update", mustUpdate ? 1 : 0);
        version.put("md5", md5(apk));
    }

    /** The bytes uploaded under the key, or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    /** How many uploads reached the upload host (refused ones included). */
    public synchronized int uploadCount() {
        return uploads;
    }

    /** The next count uploads are refused as when their token has run out (401 "expired token"). */
    public synchronized void refuseNextUploads(int count) {
        uploadsToRefuse = count;
    }

    /** The next count API requests get a gateway's answer instead of the backend's: 502 with an HTML page. */
    public synchronized void failNextRequests(int count) {
        gatewayErrors = count;
    }

    /* ------------------------------------------------ HTTP ------------------------------------------------ */

    private synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.equals("/transporter")) return webSocket(url.queryParameter("token"));
        if (path.startsWith("/download/") && "GET".equals(request.getMethod())) {
            if (!path.equals(HttpUrl.parse((String) version.get("download_path")).encodedPath())) {
                return json(404, FAIL, "文件不存在", null);
            }
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setBody(new Buffer().write(apk))
                    .throttleBody(downloadBytesPerSecond > 0 ? downloadBytesPerSecond : Long.MAX_VALUE, 1, TimeUnit.SECONDS);
        }
        if (path.equals("/v2/query") && "GET".equals(request.getMethod())) return uploadZone(url);
        if (path.equals("/") && "POST".equals(request.getMethod())) return upload(request);
        if (files.containsKey(path.substring(1)) && "GET".equals(request.getMethod())) {
            return new MockResponse().setHeader("Content-Type", "image/jpeg")
                    .setBody(new Buffer().write(files.get(path.substring(1))));
        }
        if (!path.startsWith("/api/")) return json(404, FAIL, "接口不存在", null);
        if (gatewayErrors > 0) {
            gatewayErrors--;
            return new MockResponse().setStatus("HTTP/1.1 502 Bad Gateway").setHeader("Content-Type", "text/html")
                    .setBody("<html><body><h1>502 Bad Gateway</h1></body></html>");
        }
        String route = request.getMethod() + " " + path.substring(5);
        Map<String, String> p = new HashMap<>();
        for (String name : url.queryParameterNames()) p.put(name, url.queryParameter(name));
        if ("POST".equals(request.getMethod())) p.putAll(form(request.getBody().readUtf8()));

        switch (route) {
            case "GET app/version": return appVersion(p);
            case "POST user/code": return sendCode(p);
            case "POST user/login": return login(p);
            case "POST user/change/password/code": return changePasswordByCode(p);
        }
        Rider rider = riderOf(request.getHeaders().values("Authorization"));
        if (rider == null) return json(200, LOGIN_EXPIRED, "登录失效，请重新登录", null);
        switch (route) {
            case "GET user/logout": return logout(request.getHeaders().values("Authorization"));
            case "GET user/info": return ok(userInfo(rider));
            case "POST user/change/password": return changePassword(rider, p);
            case "GET user/information": return ok(application(rider));
            case "GET user/opened/city": return openCities();
            case "GET user/qiniu/token": return qiniuToken(p);
            case "POST user/datum": return submitApplication(rider, p);
            case "GET order/list": return orderList(rider, p);
            case "GET order/detail": return orderDetail(rider, p);
            case "GET order/trace": return orderTrace(rider, p);
            case "POST order/handle": return handleOrder(rider, p);
            default: return json(404, FAIL, "接口不存在", null);
        }
    }

    private MockResponse appVersion(Map<String, String> p) {
        if (!"1".equals(p.get("type"))) return fail("暂无该终端的版本信息");
        return ok(new LinkedHashMap<>(version));
    }

    private MockResponse sendCode(Map<String, String> p) {
        String phone = p.get("phone"), type = p.get("type");
        if (isEmpty(p.get("ticket")) || isEmpty(p.get("randstr"))) return fail("请先完成图形验证");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (!"1".equals(type) && !"3".equals(type)) return fail("参数无效");
        if ("1".equals(type) && !riders.containsKey(phone)) return fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok(null);
    }

    /** Checks and, when right, consumes the code of this type sent to the phone; returns an error message or null. */
    private String useCode(String phone, String type, String code) {
        String[] sent = smsCodes.get(phone + "/" + type);
        if (sent == null || isEmpty(code) || !sent[0].equals(code)) return "验证码错误";
        smsCodes.remove(phone + "/" + type);
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_MILLIS) return "验证码已过期";
        return null;
    }

    private MockResponse login(Map<String, String> p) {
        String phone = p.get("phone");
        Rider rider = phone == null ? null : riders.get(phone);
        if ("1".equals(p.get("type"))) {
            if (rider == null || rider.password == null || !rider.password.equals(p.get("password"))) {
                return fail("账号或密码错误");
            }
        } else if ("2".equals(p.get("type"))) {
            String error = phone == null ? "参数无效" : useCode(phone, "3", p.get("code"));
            if (error != null) return fail(error);
            if (rider == null) addRider(phone, null);
        } else {
            return fail("参数无效");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", issueToken(phone));
        data.put("expires_in", TOKEN_SECONDS);
        return ok(data);
    }

    private MockResponse logout(List<String> authorization) {
        for (String value : authorization) tokenPhones.remove(value.replaceFirst("^Bearer ", ""));
        return ok(null);
    }

    private MockResponse changePasswordByCode(Map<String, String> p) {
        Rider rider = p.get("phone") == null ? null : riders.get(p.get("phone"));
        if (rider == null) return fail("该手机号未注册");
        if (isEmpty(p.get("new_password"))) return fail("请输入新密码");
        String error = useCode(rider.phone, "1", p.get("code"));
        if (error != null) return fail(error);
        rider.password = p.get("new_password");
        return ok(null);
    }

    private MockResponse changePassword(Rider rider, Map<String, String> p) {
        if (rider.password == null || !rider.password.equals(p.get("old_password"))) return fail("原密码错误");
        if (isEmpty(p.get("new_password"))) return fail("请输入新密码");
        rider.password = p.get("new_password");
        return ok(null);
    }

    private Map<String, Object> userInfo(Rider rider) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long dayStart = day.getTimeInMillis();
        day.set(Calendar.DAY_OF_MONTH, 1);
        long monthStart = day.getTimeInMillis();
        int dayCount = 0, monthCount = 0;
        for (Order order : orders.values()) {
            if (!rider.phone.equals(order.riderPhone) || order.status != 5) continue;
            if (order.completeAt >= dayStart) dayCount++;
            if (order.completeAt >= monthStart) monthCount++;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", rider.id);
        data.put("custom_id", rider.id);
        data.put("created_at", time(rider.createdAt));
        data.put("phone", rider.phone);
        data.put("realname", rider.realname);
        data.put("datum_status", rider.datumStatus);
        data.put("is_train", rider.isTrain);
        data.put("password", rider.password == null ? 0 : 1);
        data.put("day_order_num", dayCount);
        data.put("month_order_num", monthCount);
        data.put("now", (System.currentTimeMillis() + clockOffsetMillis) / 1000);
        data.put("status", 1);
        return data;
    }

    /** user/information: null until the rider applies, then status -1/0/1, region_id and the three photos. */
    private Map<String, Object> application(Rider rider) {
        if (rider.datumStatus.isEmpty()) return null;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", Integer.parseInt(rider.datumStatus));
        data.put("region_id", rider.regionId);
        data.put("front", image(rider.frontKey));
        data.put("back", image(rider.backKey));
        data.put("hand", image(rider.handKey));
        return data;
    }

    private Map<String, Object> image(String key) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", "https://res.example/" + key);
        image.put("key", key);
        return image;
    }

    private MockResponse openCities() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, String> city : cities.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("city", city.getValue());
            item.put("region_id", city.getKey());
            list.add(item);
        }
        return ok(list);
    }

    /** An upload token as the storage service signs it: access key, HMAC-SHA1 of the encoded put policy, the policy. */
    private MockResponse qiniuToken(Map<String, String> p) {
        if (!"2".equals(p.get("type"))) return fail("参数无效");
        Map<String, Object> policy = new LinkedHashMap<>();
        policy.put("scope", BUCKET);
        policy.put("deadline", System.currentTimeMillis() / 1000 + UPLOAD_TOKEN_SECONDS);
        String encoded = base64(gson.toJson(policy).getBytes(StandardCharsets.UTF_8));
        return ok(Collections.singletonMap("token", STORAGE_ACCESS_KEY + ":" + sign(encoded) + ":" + encoded));
    }

    /* ---------------------------------------- upload (storage service) ---------------------------------------- */

    /** uc.qbox.me /v2/query?ak=&bucket=: the upload hosts of the bucket's zone, all of them this server. */
    private MockResponse uploadZone(HttpUrl url) {
        if (!STORAGE_ACCESS_KEY.equals(url.queryParameter("ak")) || !BUCKET.equals(url.queryParameter("bucket"))) {
            return storageJson(404, Collections.singletonMap("error", "no such bucket"));
        }
        Map<String, Object> up = new LinkedHashMap<>();
        for (String line : new String[]{"acc", "src", "old_acc", "old_src"}) {
            up.put(line, Collections.singletonMap("main", Collections.singletonList(UPLOAD_HOST)));
        }
        Map<String, Object> zone = new LinkedHashMap<>();
        zone.put("ttl", 86400);
        zone.put("up", up);
        return storageJson(200, zone);
    }

    /** Form upload (multipart: token, key, file): checks the token, stores the bytes under the key, answers {hash, key}. */
    private MockResponse upload(RecordedRequest request) {
        uploads++;
        Map<String, byte[]> form = multipart(request.getHeader("Content-Type"), request.getBody().readByteArray());
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
        String[] parts = token.split(":");
        if (parts.length != 3 || !STORAGE_ACCESS_KEY.equals(parts[0]) || !sign(parts[2]).equals(parts[1])) {
            return storageJson(401, Collections.singletonMap("error", "bad token"));
        }
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[2]),
                StandardCharsets.UTF_8)).getAsJsonObject();
        if (uploadsToRefuse > 0 || policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            uploadsToRefuse = Math.max(0, uploadsToRefuse - 1);
            return storageJson(401, Collections.singletonMap("error", "expired token"));
        }
        // Only the bucket before any colon is compared, so this stub accepts an upload under any
        // key when the scope is bucket:key. The storage service refuses a key that doesn't match
        // such a scope.
        if (!BUCKET.equals(policy.get("scope").getAsString().split(":")[0])) {
            return storageJson(401, Collections.singletonMap("error", "bad token"));
        }
        byte[] file = form.get("file");
        if (file == null || file.length == 0) return storageJson(400, Collections.singletonMap("error", "file is empty"));
        String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : etag(file);
        files.put(key, file);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hash", etag(file));
        data.put("key", key);
        return storageJson(200, data);
    }

    private MockResponse storageJson(int httpCode, Object body) {
        return new MockResponse().setResponseCode(httpCode).setHeader("Content-Type", "application/json")
                .setHeader("X-Reqid", randomHex(8)).setBody(gson.toJson(body));
    }

    private static String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(STORAGE_SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return base64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The storage service's content hash of a file under 4 MB: 0x16 then its SHA-1, URL-safe Base64. */
    private static String etag(byte[] file) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file);
            byte[] tag = new byte[sha1.length + 1];
            // This stub always uses the single-block form. For a file over 4 MB, the storage
            // service's hash instead starts with 0x96 and is taken over the SHA-1s of the file's 4
            // MB blocks.
            tag[0] = 0x16;
            System.arraycopy(sha1, 0, tag, 1, sha1.length);
            return base64(tag);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    /** The fields of a multipart/form-data body, by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> fields = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return fields;
        String boundary = "--" + contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, headersEnd));
            if (!name.find()) continue;
            String value = part.substring(headersEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return fields;
    }

    private MockResponse submitApplication(Rider rider, Map<String, String> p) {
        if ("0".equals(rider.datumStatus)) return fail("资料审核中，请勿重复提交");
        if ("1".equals(rider.datumStatus)) return fail("资料已通过审核");
        int region;
        try {
            region = Integer.parseInt(p.get("city"));
        } catch (NumberFormatException e) {
            region = 0;
        }
        if (!cities.containsKey(region)) return fail("请选择开通城市");
        if (isEmpty(p.get("id_card_face_path")) || isEmpty(p.get("id_card_back_path")) || isEmpty(p.get("id_card_hand_path"))) {
            return fail("请上传身份证照片");
        }
        rider.regionId = region;
        rider.frontKey = p.get("id_card_face_path");
        rider.backKey = p.get("id_card_back_path");
        rider.handKey = p.get("id_card_hand_path");
        rider.datumStatus = "0";
        return ok(null);
    }

    /** order/list status: 1 to pick up (1, 2), 2 delivering (3, 4), 3 done (5), -1 cancelled; newest first. */
    private MockResponse orderList(Rider rider, Map<String, String> p) {
        List<Integer> wanted;
        switch (String.valueOf(p.get("status"))) {
            case "1": wanted = Arrays.asList(1, 2); break;
            case "2": wanted = Arrays.asList(3, 4); break;
            case "3": wanted = Collections.singletonList(5); break;
            case "-1": wanted = Collections.singletonList(-1); break;
            default: return fail("参数无效");
        }
        int page = number(p.get("page"), 1), rows = number(p.get("listRow"), 10);
        List<Order> mine = new ArrayList<>();
        for (Order order : orders.values()) {
            if (rider.phone.equals(order.riderPhone) && wanted.contains(order.status)) mine.add(0, order);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * rows); i < Math.min(mine.size(), page * rows); i++) list.add(orderJson(mine.get(i)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", mine.size());
        data.put("current", page);
        data.put("list", list);
        return ok(data);
    }

    private Order riderOrder(Rider rider, String id) {
        Order order = id == null ? null : orders.get(id);
        return order != null && rider.phone.equals(order.riderPhone) ? order : null;
    }

    private MockResponse orderDetail(Rider rider, Map<String, String> p) {
        Order order = riderOrder(rider, p.get("id"));
        return order == null ? fail("订单不存在") : ok(orderJson(order));
    }

    private MockResponse orderTrace(Rider rider, Map<String, String> p) {
        Order order = riderOrder(rider, p.get("id"));
        return order == null ? fail("订单不存在") : ok(order.trace);
    }

    /** Moves the order one step on (1 → 2 → 3 → 4 → 5) at the rider's position. */
    private MockResponse handleOrder(Rider rider, Map<String, String> p) {
        Order order = riderOrder(rider, p.get("id"));
        if (order == null) return fail("订单不存在");
        if (order.status == -1) return fail("订单已取消");
        if (order.status == 5) return fail("订单已完成");
        try {
            advance(order, Double.parseDouble(p.get("lat")), Double.parseDouble(p.get("lng")));
        } catch (NumberFormatException | NullPointerException e) {
            return fail("定位信息无效");
        }
        return ok(null);
    }

    /* ---------------------------------------------- WebSocket ---------------------------------------------- */

    private MockResponse webSocket(String token) {
        final String phone = token == null ? null : phoneOf(token);
        if (phone == null) return json(401, LOGIN_EXPIRED, "登录失效，请重新登录", null);
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (Backend.this) {
                    if (!sockets.containsKey(phone)) sockets.put(phone, new CopyOnWriteArraySet<WebSocket>());
                    sockets.get(phone).add(webSocket);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    JsonObject message = new JsonParser().parse(text).getAsJsonObject();
                    if (!"heartbeat".equals(message.get("cmd").getAsString())) return;
                    JsonObject data = message.getAsJsonObject("data");
                    synchronized (Backend.this) {
                        heartbeats.add(new Heartbeat(phone, data.get("lat").getAsDouble(), data.get("lng").getAsDouble(),
                                data.has("region") ? data.get("region").getAsString() : null));
                    }
                } catch (RuntimeException e) {
                    System.out.println("WebSocket: unreadable message from " + phone + ": " + text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, null);
                forget(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                forget(webSocket);
            }

            private void forget(WebSocket webSocket) {
                synchronized (Backend.this) {
                    if (sockets.containsKey(phone)) sockets.get(phone).remove(webSocket);
                }
            }
        });
    }

    private boolean send(String phone, String cmd, String orderId) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("cmd", cmd);
        message.put("data", orderId);
        boolean sent = false;
        Set<WebSocket> set = sockets.get(phone);
        if (set != null) for (WebSocket ws : set) sent |= ws.send(gson.toJson(message));
        return sent;
    }

    /* ----------------------------------------------- helpers ----------------------------------------------- */

    private void assign(Order order, String phone) {
        if (!riders.containsKey(phone)) throw new IllegalArgumentException("unknown rider " + phone);
        order.riderPhone = phone;
        order.takeAt = System.currentTimeMillis();
    }

    private void advance(Order order, double lat, double lng) {
        order.status++;
        if (order.status == 5) order.completeAt = System.currentTimeMillis();
        order.trace.add(trace(order.status, lat, lng));
    }

    private Map<String, Object> trace(int status, Double lat, Double lng) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("status", status);
        entry.put("created_at", time(System.currentTimeMillis()));
        entry.put("lat", lat);
        entry.put("lng", lng);
        return entry;
    }

    private Map<String, Object> orderJson(Order o) {
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("id", 1);
        shop.put("name", o.shopName);
        shop.put("phone", o.shopPhone);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("order_id", Integer.parseInt(o.id));
        status.put("status", o.status);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", o.id);
        data.put("order_sn", o.orderSn);
        data.put("origin_sn", o.originSn);
        data.put("origin_extra", o.originExtra);
        data.put("origin_money", o.originMoney);
        data.put("origin_at", time(o.createdAt));
        data.put("created_at", time(o.createdAt));
        data.put("take_at", o.takeAt == 0 ? "" : time(o.takeAt));
        data.put("expire_at", time(o.createdAt + 3600 * 1000));
        data.put("complete_at", o.completeAt == 0 ? "" : time(o.completeAt));
        data.put("reason", o.reason);
        data.put("user_note", o.userNote);
        data.put("is_weather_premium", false);
        data.put("property", o.property);
        data.put("status", o.status);
        data.put("total_distance", distance(o.pickupLat, o.pickupLng, o.dropLat, o.dropLng));
        data.put("to_user", shop);
        data.put("to_address", Arrays.asList(
                address(o, o.shopName, o.shopPhone, o.shopName, o.shopAddress, o.pickupLat, o.pickupLng),
                address(o, o.customerName, o.customerPhone, o.customerName, o.customerAddress, o.dropLat, o.dropLng)));
        data.put("transporter_status", status);
        return data;
    }

    private Map<String, Object> address(Order o, String person, String tel, String name, String address, double lat, double lng) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("person", person);
        a.put("tel", tel);
        a.put("name", name);
        a.put("district", "福田区");
        a.put("address", address);
        a.put("formatted_address", "广东省深圳市" + address);
        a.put("lat", String.valueOf(lat));
        a.put("lng", String.valueOf(lng));
        a.put("order_id", Integer.parseInt(o.id));
        return a;
    }

    private Rider riderOf(List<String> authorization) {
        for (String value : authorization) {
            String phone = phoneOf(value);
            if (phone != null) return riders.get(phone);
        }
        return null;
    }

    /** The rider phone a token (with or without "Bearer ") belongs to, or null when unknown or expired. */
    private synchronized String phoneOf(String token) {
        String raw = token.replaceFirst("^Bearer ", "");
        Long expiry = tokenExpiry.get(raw);
        if (expiry != null && expiry < System.currentTimeMillis()) tokenPhones.remove(raw);
        return tokenPhones.get(raw);
    }

    private MockResponse ok(Object data) {
        return json(200, OK, "请求成功", data);
    }

    private MockResponse fail(String msg) {
        return json(200, FAIL, msg, null);
    }

    private MockResponse json(int httpCode, int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return new MockResponse().setResponseCode(httpCode)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
        return fields;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Great-circle distance in metres. */
    private static long distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A small zip laid out like an APK, naming the version it carries. */
    private static byte[] apkBytes(String versionCode, String versionName) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest package=\"com.quataro.youdaqishi\" android:versionCode=\"" + versionCode
                        + "\" android:versionName=\"" + versionName + "\"/>").getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("classes.dex"));
                zip.write("dex\n035\0".getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
