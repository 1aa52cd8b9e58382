// Stand-in for the app's API server: a small JDK HTTP server on 127.0.0.1 answering api/v1/yunshi, mingpan, advertisement
// and orders from the request's own values and today's date (point -Dmmc.api.domain at url()); other paths get 404.
package apistub;

import android.icu.util.ChineseCalendar;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ApiStubServer {
    private static final String[] COLORS = {"红", "黄", "蓝", "绿", "白", "紫", "金"}, FOODS = {"苹果", "红枣", "鱼", "豆腐", "青菜", "鸡蛋"};
    private static final String[] DIRECTIONS = {"东", "南", "西", "北", "东南", "东北", "西南", "西北"}, TEACHERS = {"李老师", "王老师", "张老师", "陈老师"};
    private static final String[] YI = {"出行", "会友", "签约", "学习", "理财", "求职", "搬家", "运动", "祭祀", "开市"};
    private static final String[] JI = {"争执", "借贷", "熬夜", "冒险", "远行", "动土", "诉讼", "酗酒", "攀比", "拖延"};
    private static final String[] COMMENTS = {"运势平稳，按部就班即可。", "贵人相助，做事顺利，宜把握机会。",
            "事多繁杂，需耐心处理，切勿急躁。", "心情愉快，人际和谐，适合与朋友相聚。", "财运渐旺，但需量入为出。"};
    private static final String[] PROVERBS = {"宁静致远", "厚积薄发", "知足常乐", "行稳致远", "天道酬勤", "和气生财", "三思后行"},
            TAGS = {"聪明", "稳重", "热情", "果断", "细心", "乐观", "独立", "善良", "坚韧"};
    private static final String[] QUESTIONS = {"今年事业会有变动吗？", "什么时候能遇到正缘？", "适合投资理财吗？", "孩子学业如何？"};

    private HttpServer server;

    public static ApiStubServer start() {
        ApiStubServer stub = new ApiStubServer();
        try {
            stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1), query = exchange.getRequestURI().getRawQuery();
        Map<String, String> q = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String name = q.get("name"), seed = name + q.get("gender") + q.get("birthday"), token = q.get("token");
        // Orders without a token get 401, other paths 404.
        Map<String, Object> answer = path.equals("api/v1/yunshi") ? yunShi(seed, name, Long.parseLong(q.get("birthday")))
                : path.equals("api/v1/mingpan") ? mingPan(seed, name, Long.parseLong(q.get("birthday")))
                : path.equals("api/v1/advertisement") ? ad(Integer.parseInt(q.get("model_id")))
                : path.equals("api/v1/orders") && token != null && !token.isEmpty() ? orders(token, Integer.parseInt(q.get("page"))) : null;
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer != null ? 200 : path.equals("api/v1/orders") ? 401 : 404, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Map<String, Object> yunShi(String seed, String name, long birthday) {
        LocalDate today = LocalDate.now(), tomorrow = today.plusDays(1);
        List<Object> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = today.with(DayOfWeek.MONDAY).plusDays(i);
            week.add(obj("date", d.toString(), "day_of_week", "周" + "一二三四五六日".charAt(i),
                    "jian_ping", remark(score(seed + d)), "dec", pick(PROVERBS, seed + d)));
        }
        return obj("status", true, "self", self(name, birthday, null), "today", day(seed + today, today), "tomorrow", day(seed + tomorrow, tomorrow),
                "yi", obj("today", pickThree(YI, seed + today), "tomorrow", pickThree(YI, seed + tomorrow)),
                "ji", obj("today", pickThree(JI, seed + today), "tomorrow", pickThree(JI, seed + tomorrow)),
                "cai_shen", obj("today", direction("财神", seed + today), "tomorrow", direction("财神", seed + tomorrow)),
                "tao_hua", obj("today", direction("桃花", seed + today), "tomorrow", direction("桃花", seed + tomorrow)),
                "week", obj("weekly_resume", week));
    }

    private static Map<String, Object> day(String seed, LocalDate d) {
        String color = pick(COLORS, seed + "color"), food = pick(FOODS, seed + "food"), num = String.valueOf(1 + Math.floorMod((seed + "num").hashCode(), 9));
        return obj("score", score(seed), "date", d.toString(), "remark", remark(score(seed)), "commentary", pick(COMMENTS, seed),
                "lunar", lunarMonthDay(new ChineseCalendar(Date.from(d.atStartOfDay(ZoneId.systemDefault()).toInstant()))),
                "color", color, "color_content", "穿戴" + color + "色有助提升运势", "num", num, "num_content", "数字" + num + "会带来好运",
                "food", food, "food_content", "适量吃些" + food + "有益身心");
    }

    private static Map<String, Object> mingPan(String seed, String name, long birthday) {
        int element = Math.floorMod((seed + "xi_yong_shen").hashCode(), 5);
        String elementName = String.valueOf("金木水火土".charAt(element));
        int count = 4 + Math.floorMod((seed + "te_dian").hashCode(), 5), from = Math.floorMod(seed.hashCode(), TAGS.length - count + 1);
        Map<String, Object> xiYongShen = obj("name", "喜用神", "xi_yong_shen", elementName, "dec", "喜用神为" + elementName + "，多接近五行属" + elementName + "的事物");
        return obj("status", true, "self", self(name, birthday, "jin mu shui huo tu".split(" ")[element]),
                "ming_zhu", obj("xi_yong_shen", xiYongShen, "te_dian", obj("dec", Arrays.asList(TAGS).subList(from, from + count))),
                "zong_yun", xianTian("总运", seed), "cai_yun", xianTian("财运", seed), "ai_qing", xianTian("爱情", seed), "shi_ye", xianTian("事业", seed));
    }

    private Map<String, Object> ad(int modelId) {
        List<Object> groups = new ArrayList<>();
        for (int g = 1; g <= 2; g++) {
            List<Object> pics = new ArrayList<>();
            for (int i = 1; i <= 2; i++) {
                String link = url() + "ad/" + modelId + "/" + g + "/" + i;
                pics.add(obj("title", "推荐" + g + "-" + i, "pic_url", link + ".png", "link_url", link));
            }
            groups.add(obj("name", "精选" + g, "list", pics));
        }
        return obj("list", groups);
    }

    private Map<String, Object> orders(String token, int page) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; page >= 1 && page <= 2 && i < 3; i++) {
            String seed = token + page + i, orderId = String.valueOf(Math.floorMod(seed.hashCode(), 100000000));
            list.add(obj("order_id", orderId, "amount", (19 + Math.floorMod(seed.hashCode(), 80)) + ".00",
                    "ask_time", System.currentTimeMillis() / 1000 - ((page - 1) * 3 + i + 1) * 43200L, "ask", pick(QUESTIONS, seed),
                    "location_url", url() + "orders/" + orderId,
                    "teacher", obj("avatar", url() + "avatar/" + orderId + ".png", "nickname", pick(TEACHERS, seed))));
        }
        return obj("list", list);
    }

    private static Map<String, Object> self(String name, long birthday, String xiYongShenType) {
        ChineseCalendar lunar = new ChineseCalendar(new Date(birthday));
        int year = lunar.get(ChineseCalendar.YEAR) - 1;
        return obj("name", name, "solar", new SimpleDateFormat("yyyy年MM月dd日").format(new Date(birthday)),
                "lunar", "农历" + "甲乙丙丁戊己庚辛壬癸".charAt(year % 10) + "子丑寅卯辰巳午未申酉戌亥".charAt(year % 12) + "年" + lunarMonthDay(lunar),
                "xi_yong_shen_type", xiYongShenType);
    }

    // 农历月日，如 三月廿三、闰四月初一
    private static String lunarMonthDay(ChineseCalendar c) {
        int d = c.get(ChineseCalendar.DAY_OF_MONTH);
        return (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + "正二三四五六七八九十冬腊".charAt(c.get(ChineseCalendar.MONTH)) + "月"
                + (d == 20 ? "二十" : d == 30 ? "三十" : "初十廿".charAt((d - 1) / 10) + "" + "一二三四五六七八九十".charAt((d - 1) % 10));
    }

    private static Map<String, Object> xianTian(String title, String seed) {
        int score = score(seed + title);
        return obj("score", score, "tag", score >= 85 ? "上佳" : score >= 70 ? "良好" : "平稳",
                "dec", "先天" + title + remark(score) + "，" + COMMENTS[score % COMMENTS.length]);
    }

    private static Map<String, Object> direction(String title, String seed) {
        String fangWei = pick(DIRECTIONS, seed + title);
        return obj("fang_wei", fangWei, "dec", title + "位于" + fangWei + "方，朝此方向行事更顺");
    }

    private static int score(String seed) {
        return 60 + Math.floorMod((seed + "score").hashCode(), 40);
    }

    private static String remark(int score) {
        return score >= 90 ? "大吉" : score >= 80 ? "吉" : score >= 70 ? "小吉" : "平";
    }

    private static String pick(String[] items, String seed) {
        return items[Math.floorMod(seed.hashCode(), items.length)];
    }

    private static String pickThree(String[] items, String seed) {
        int from = Math.floorMod(seed.hashCode(), items.length - 2);
        return String.join(" ", Arrays.copyOfRange(items, from, from + 3));
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }
}
