// Stand-in for the app's backend (not available): the 35 actions of /api,
// each answered from the live state in Store, which they change. Reply: {"msgcode","msg","data"},
// data keys PascalCase, scalars as strings except the int fields the beans declare.
package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Store.dec;
import static backend.Store.find;
import static backend.Store.i;
import static backend.Store.list;
import static backend.Store.map;
import static backend.Store.money;
import static backend.Store.s;

/**
 * Handlers keep no state of their own: each reads and changes the map from Store.state(), and
 * every field here is a constant.
 */
final class Actions {
    /**
     * Page size for every paged reply here; index 2 covers items 11–20.
     */
    static final int PAGE = 10;
    /** Order stages: buy/send/take (and the motorbike taxi) via Inser_OrderStatus; help/queue via Inser_DaiPaiDuiB. */
    private static final Map<String, String> NEXT_MSQ = Map.of("1", "2", "2", "3", "3", "10", "10", "4", "4", "5", "5", "6", "6", "7");
    /**
     * Next-stage table for help/queue orders (Type 4 and up): 1, 2, 3, 10, 7. Each stage has
     * exactly one successor, so a stage can be neither skipped nor repeated. 7 is no key, so a
     * finished order takes no further stage.
     */
    private static final Map<String, String> NEXT_BP = Map.of("1", "2", "2", "3", "3", "10", "10", "7");
    /**
     * Used only to draw six-digit SMS codes.
     */
    private static final Random RANDOM = new Random();

    private Actions() {
    }

    /** Answers one /api request; p holds the query and form parameters. */
    static Map<String, Object> handle(Map<String, String> p) {
        // Without an action, "" matches no case in any group and ends in the unknown-action
        // failure.
        String a = p.getOrDefault("action", "");
        Map<String, Object> s = Store.state();
        // The whole state map is locked, so requests run one at a time; two riders grabbing the
        // same order cannot both find it free.
        synchronized (s) {
            // Each group returns null for an action it does not handle, so the first non-null
            // reply is the answer.
            Map<String, Object> r = account(s, a, p);
            if (r == null) r = config(s, a, p);
            if (r == null) r = orders(s, a, p);
            if (r == null) r = bank(s, a, p);
            if (r == null) r = stats(s, a, p);
            return r != null ? r : fail("未知的操作：" + a);
        }
    }

    // ---- accounts, duty, location ----

    private static Map<String, Object> account(Map<String, Object> s, String a, Map<String, String> p) {
        List<Map<String, Object>> riders = list(s, "riders");
        // Looked up before the switch for the actions that name the rider by PeiSongId; login and
        // Get_Pwd look the rider up by phone instead.
        Map<String, Object> r = find(riders, "PeiSongId", p.get("PeiSongId"));
        switch (a) {
            case "user_login": {
                r = find(riders, "Phone", p.get("Phone"));
                if (r == null) return fail("该手机号未注册");
                if (p.containsKey("VilidCode")) {   // SMS login: the code stands for the password
                    if (!code(s, p.get("Phone"), p.get("VilidCode"))) return fail("验证码错误");
                } else if (!s(r, "Pwd").equals(p.get("pwd"))) return fail("密码错误");
                // Only these keys are copied, so Pwd and the other stored fields never leave the
                // server.
                return ok("登录成功", pick(r, "PeiSongId", "Phone", "Name", "Image", "Status", "XingJi", "Jifen", "DayOrderNum",
                        "AllOrder", "DayOrderShouYi", "DayOrderLiCheng", "AllMoney", "AllTiCheng", "AllJuLi", "OnOff", "IsRead", "Money"));
            }
            case "get_phoneCode": {
                String phone = p.getOrDefault("phone", "");
                // matches() needs the whole string to fit: 11 digits starting with 1.
                if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
                // Type 1 sends only to registered phones; any other type sends to any well-formed
                // number.
                if ("1".equals(p.get("type")) && find(riders, "Phone", phone) == null) return fail("该手机号未注册");
                // %06d pads with zeros: 4821 becomes "004821", so every code has six digits.
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                // A new code replaces the earlier one for that phone, so only the latest code
                // passes code().
                map(s, "codes").put(phone, code);   // sent to the phone by SMS, never in the reply
                return ok("验证码已发送", null);
            }
            case "user_register": {
                String phone = p.getOrDefault("Phone", ""), pwd = p.getOrDefault("Pwd", "");
                if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
                // The checks run in this order, so a wrong code is reported before a duplicate
                // phone or a short password.
                if (!code(s, phone, p.get("VilidCode"))) return fail("验证码错误，请重新输入");
                if (find(riders, "Phone", phone) != null) return fail("该手机号已注册");
                if (pwd.length() < 6) return fail("密码长度不少于6位");
                if (find(list(s, "cities"), "Id", p.get("CityId")) == null) return fail("请选择城市");
                // A city must both exist in the list and be 155; any other listed city is refused.
                if (!"155".equals(p.get("CityId"))) return fail("目前只开通郑州，其他城市暂未开通");
                // New id = highest existing PeiSongId + 1, or 1001 when there are no riders; with
                // riders 1005 and 1006 the new one is 1007.
                int id = riders.stream().mapToInt(x -> i(x, "PeiSongId")).max().orElse(1000) + 1;
                Map<String, Object> n = new LinkedHashMap<>(data("PeiSongId", String.valueOf(id), "Phone", phone, "Pwd", pwd,
                        "Status", "4", "CityId", p.get("CityId"), "Lat", p.getOrDefault("Latitude", ""), "Lng", p.getOrDefault("Longtitude", "")));
                Store.defaults(n, Store.RIDER_DEFAULTS);
                riders.add(n);
                return ok("注册成功", data("PeiSongId", String.valueOf(id)));
            }
            case "Get_Pwd": {
                r = find(riders, "Phone", p.get("Phone"));
                if (r == null) return fail("该手机号未注册");
                // The code is checked against the phone stored on the found rider.
                if (!code(s, s(r, "Phone"), p.get("VilidCode"))) return fail("验证码有误，请查证后再次提交");
                if (p.getOrDefault("NewPwd", "").isEmpty()) return fail("新密码不能为空");
                r.put("Pwd", p.get("NewPwd"));
                return ok("密码重置成功", null);
            }
            case "Update_Pwd": {
                if (r == null) return fail("用户不存在");
                if (!s(r, "Pwd").equals(p.get("OldPwd"))) return fail("原密码错误");
                if (p.getOrDefault("NewPwd", "").length() < 6) return fail("新密码至少为6位");
                r.put("Pwd", p.get("NewPwd"));
                return ok("密码修改成功", null);
            }
            case "Inser_PeiSongData": {
                if (r == null) return fail("用户信息有误，请重新登录");
                // blank() treats a missing value and one of only spaces alike.
                if (blank(p, "Name") || blank(p, "IdCarNum")) return fail("请填写真实姓名和身份证号码");
                if (blank(p, "Image1") || blank(p, "Image2") || blank(p, "Image3") || blank(p, "Image4")) return fail("请上传头像和身份证照片");
                // One timestamp serves all four uploads, so the head and ID-card paths of a
                // submission share the same suffix.
                String id = s(r, "PeiSongId"), t = String.valueOf(System.currentTimeMillis());
                r.put("Image", upload(s, "/upload/head_" + id + "_" + t + ".jpg", p.get("Image1")));
                List<String> ids = new ArrayList<>();
                for (int k = 2; k <= 4; k++) ids.add(upload(s, "/upload/idcard_" + id + "_" + k + "_" + t + ".jpg", p.get("Image" + k)));
                r.put("IdImages", ids);
                r.put("Name", p.get("Name"));
                r.put("IdCarNum", p.get("IdCarNum"));
                // After submission the status becomes "0"; going on duty and grabbing orders both
                // need "3".
                r.put("Status", "0");
                return ok("资料提交成功，请等待审核", null);
            }
            case "UpdateStatus": {
                if (r == null) return fail("用户不存在");
                // Type 1 (start work) needs status "3"; Type 0 is always allowed; any other Type
                // fails.
                if ("1".equals(p.get("Type"))) {
                    if (!"3".equals(r.get("Status"))) return fail("您还未通过审核，不能接单");
                    r.put("OnOff", "1");
                    return ok("开工成功", null);
                }
                if ("0".equals(p.get("Type"))) {
                    r.put("OnOff", "0");
                    return ok("收工成功", null);
                }
                return fail("参数错误");
            }
            case "Confirm_PeiSongGPS": {
                if (r == null) return fail("用户不存在");
                // These keys are lower-case, unlike the Latitude/Longtitude keys that registration
                // reads.
                r.put("Lat", p.getOrDefault("latitude", ""));
                r.put("Lng", p.getOrDefault("longtitude", ""));
                return ok("位置已上传", null);
            }
            default:
                return null;
        }
    }

    // ---- configuration, texts, invitation ----

    private static Map<String, Object> config(Map<String, Object> s, String a, Map<String, String> p) {
        switch (a) {
            case "get_province":
                // Integer.MAX_VALUE as page size puts every province on page 1; an empty list
                // still gives msgcode 0.
                return page(list(s, "provinces"), 1, Integer.MAX_VALUE, c -> data("Id", i(c, "Id"), "Name", s(c, "Name")));
            case "get_city": {
                List<Map<String, Object>> cities = list(s, "cities").stream()
                        .filter(c -> s(c, "Pid").equals(p.get("pid"))).collect(Collectors.toList());
                return page(cities, 1, Integer.MAX_VALUE, c -> data("Id", i(c, "Id"), "Name", s(c, "Name")));
            }
            case "Get_Version":
                // Only type "0" has version data; any other type fails.
                if (!"0".equals(p.get("type"))) return fail("暂无版本信息");
                return ok("获取成功", pick(map(s, "version"), "VerNum", "Content", "Url", "Time"));
            case "Get_AppText": {
                Object text = map(s, "texts").get(p.get("Flag"));
                return text == null ? fail("暂无内容") : ok("获取成功", data("Text", text));
            }
            case "Get_APPSetParamter": {
                Object value = map(s, "params").get(p.get("Flag"));
                return value == null ? fail("暂无设置") : ok("获取成功", data("Value", value));
            }
            case "Get_ServerTimeTick":
                // Whole seconds since the epoch, as a string.
                return ok("获取成功", data("Ticks", String.valueOf(System.currentTimeMillis() / 1000)));
            case "Get_QRCode": {
                // Riders with "QRMode":"image" in the seed (rider 1006) get a QR *image* path, which the app
                // decodes through api.wwei.cn (the /qr image is a real QR code of the invitation link);
                // everyone else gets the invitation link itself.
                Map<String, Object> r = find(list(s, "riders"), "PeiSongId", p.get("PeiSongId"));
                if (r == null) return fail("用户不存在");
                String flag = p.getOrDefault("Flag", "");
                // Flag must be exactly "0" (the user link) or "1" (the rider link).
                if (!flag.equals("0") && !flag.equals("1")) return fail("参数错误");
                String kind = flag.equals("1") ? "rider" : "user", id = s(r, "PeiSongId");
                String href = "image".equals(r.get("QRMode")) ? "/qr/" + kind + "_" + id + ".png" : BackendServer.inviteLink(kind, id);
                return ok("获取成功", data("QRHref", href));
            }
            default:
                return null;
        }
    }

    // ---- orders: open list, grab, pending list, detail, stages ----

    private static Map<String, Object> orders(Map<String, Object> s, String a, Map<String, String> p) {
        List<Map<String, Object>> orders = list(s, "orders");
        Map<String, Object> r = find(list(s, "riders"), "PeiSongId", p.get("PeiSongId"));
        Map<String, Object> o = find(orders, "OrderId", p.get("OrderId"));
        // Type defaults to 6, which ofType() takes as every type.
        int type = num(p.get("Type"), 6);
        switch (a) {
            case "Get_NoLotOrder":
                // Open orders: status "0" and no rider assigned yet.
                return page(filter(orders, x -> "0".equals(x.get("Status")) && s(x, "PeiSongId").isEmpty() && ofType(x, type)),
                        num(p.get("index"), 1), PAGE, Actions::listItem);
            case "Get_DaiWanChengOrder": {
                if (r == null) return fail("用户不存在");
                // The rider's orders still under way; stages 0, 7 and 8 are left out.
                return page(filter(orders, x -> x.get("PeiSongId").equals(r.get("PeiSongId")) && ofType(x, type)
                        && !List.of("0", "7", "8").contains(s(x, "Status"))), num(p.get("index"), 1), PAGE, Actions::listItem);
            }
            case "Get_QiangOrder": {
                if (r == null) return fail("用户不存在");
                // Checks run in order: rider approved, on duty, order exists, not cancelled, still
                // free.
                if (!"3".equals(r.get("Status"))) return fail("您还未通过审核，不能抢单");
                if (!"1".equals(r.get("OnOff"))) return fail("请先开工，再抢单");
                if (o == null) return fail("订单不存在");
                if ("8".equals(o.get("Status"))) return fail("订单已取消");
                // Also refuses an order that has left stage 0 while no rider is set.
                if (!s(o, "PeiSongId").isEmpty() || !"0".equals(o.get("Status"))) return fail("手慢了，订单已被抢走");
                o.put("PeiSongId", r.get("PeiSongId"));
                o.put("Status", "1");
                o.put("QiangTime", Store.now());
                o.put("StartTime", Store.now());
                o.put("EndTime", Store.now(30));              // 30 minutes to reach the pick-up place
                // Estimated delivery 90 minutes after the grab.
                o.put("YuSongDaTime", Store.now(90));
                return ok("抢单成功", null);
            }
            case "Get_OrderDetail":
                return o == null ? fail("订单不存在") : ok("获取成功", detail(o));
            case "Inser_OrderStatus":
            case "Inser_DaiPaiDuiB": {
                if (o == null) return fail("订单不存在");
                boolean bp = a.equals("Inser_DaiPaiDuiB");
                // The action must match the order type. A Type 2 order sent through
                // Inser_DaiPaiDuiB gives true != false and fails, and so does a Type 5 order sent
                // through Inser_OrderStatus.
                if (bp != i(o, "Type") >= 4) return fail("订单类型有误");
                if ("8".equals(o.get("Status"))) return fail("用户已取消订单");
                String next = p.getOrDefault("Status", "");
                // Only the one successor of the current stage is accepted. From "3" the next must
                // be "10"; sending "4" fails, so the photo stage cannot be skipped.
                if (!next.equals((bp ? NEXT_BP : NEXT_MSQ).get(s(o, "Status")))) return fail("订单状态有误");
                if (next.equals("10") && blank(p, "Image1")) return fail("请上传拍照凭证");
                // The final stage needs the CodeNum stored on the order.
                if (next.equals("7") && !s(o, "CodeNum").equals(p.get("CodeNum"))) return fail("验证码错误");
                String now = Store.now();
                // At stage 10 the photo is stored and the pick-up time set. For help/queue orders
                // the time window becomes BangShiChang minutes: "0" gives 1, a non-number gives
                // 60.
                if (next.equals("10")) {
                    o.put("Image1", upload(s, "/upload/order_" + o.get("OrderId") + "_" + System.currentTimeMillis() + ".jpg", p.get("Image1")));
                    o.put("QuTime", now);
                    if (bp) window(o, Math.max(1, num(s(o, "BangShiChang"), 60)));   // the task's own duration
                }
                if (next.equals("4")) {
                    o.put("SongTime", now);
                    window(o, 60);                                                   // 60 minutes to deliver
                }
                // Only the step to 7 pays the rider; 7 has no successor, so this runs at most once
                // per order.
                if (next.equals("7")) finish(s, o);
                o.put("Status", next);
                // Money in the reply is Money + AddMoney; with Money 12.50 and AddMoney 3 the sum
                // is 15.50.
                return ok(next.equals("7") ? "订单已完成" : "操作成功",
                        data("Status", next, "Money", money(total(o)), "StartTime", s(o, "StartTime"), "EndTime", s(o, "EndTime")));
            }
            default:
                return null;
        }
    }

    /**
     * Restarts the stage clock: start is now, and both the deadline and the estimated arrival are
     * now plus the given minutes.
     */
    private static void window(Map<String, Object> o, int minutes) {
        o.put("StartTime", Store.now());
        o.put("EndTime", Store.now(minutes));
        o.put("YuSongDaTime", Store.now(minutes));
    }

    /** Stage 7: the order is done and its rider is paid fee + tip; distance = QuJuLi + SongJuLi. */
    private static void finish(Map<String, Object> s, Map<String, Object> o) {
        // FinishTime is set even when the rider record is missing; no one is paid in that case.
        o.put("FinishTime", Store.now());
        Map<String, Object> r = find(list(s, "riders"), "PeiSongId", s(o, "PeiSongId"));
        if (r == null) return;
        // Money 10 with AddMoney 2 pays 12 into each of the four money fields; QuJuLi 1.2 with
        // SongJuLi 3.5 adds 4.7 to both distance fields.
        BigDecimal pay = total(o), km = distance(o);
        // The four money fields get the pay, the two counters get one more order, and the two
        // distance fields get the km.
        for (String k : new String[]{"Money", "AllMoney", "DayOrderShouYi", "AllTiCheng"}) Store.add(r, k, pay, 2);
        for (String k : new String[]{"DayOrderNum", "AllOrder"}) Store.add(r, k, BigDecimal.ONE, 0);
        for (String k : new String[]{"DayOrderLiCheng", "AllJuLi"}) Store.add(r, k, km, 1);
    }

    /**
     * The row of the open and in-progress lists; pick() turns every field into a string.
     */
    private static Map<String, Object> listItem(Map<String, Object> o) {
        Map<String, Object> d = pick(o, "OrderId", "OrderNum", "QIAddress", "ZhongAddress", "QITel", "ZhongTel", "QIPerSon",
                "ZhongPerSon", "QILat", "QILng", "ZhongLat", "ZhongLng", "UserTel", "SongJuLi", "QuJuLi", "Money", "AddMoney", "Desc",
                "GoodsName", "WupinMoney", "BaoJiaMoney", "YiSui", "BaoWen", "BangXinxi", "BangShiChang", "YuYueTime", "DownOrderTime");
        // Type goes out as an int and Flag is always 0.
        d.put("Type", i(o, "Type"));
        d.put("Flag", 0);
        // The same values appear under a second key each: UserTel as DownOrderTel, WupinMoney as
        // GoodsMoney.
        d.put("DownOrderTel", s(o, "UserTel"));
        d.put("GoodsMoney", s(o, "WupinMoney"));
        return d;
    }

    /** Every field of beans/OrderMessModel (and ShiShiOrderM); Status, Type, IsYiSui, Flag are ints. */
    private static Map<String, Object> detail(Map<String, Object> o) {
        Map<String, Object> d = pick(o, "OrderId", "OrderNum", "QIAddress", "QILng", "QILat", "QIPerSon", "QITel", "ZhongAddress",
                "ZhongLng", "ZhongLat", "ZhongPerSon", "ZhongTel", "BPType", "GoodsName", "Money", "AddMoney", "Desc", "BangXinxi",
                "BangShiChang", "QuJuLi", "SongJuLi", "QuTime", "SongTime", "PeiFuMoney", "YouHuiMoney", "YuYueTime", "UserTel", "DownOrderTime");
        d.put("Status", i(o, "Status"));
        d.put("Type", i(o, "Type"));
        d.put("IsYiSui", i(o, "YiSui"));
        d.put("Flag", 0);
        // Before the order is grabbed, StartTime and EndTime fall back to the order time.
        d.put("StartTime", s(o, "StartTime").isEmpty() ? s(o, "DownOrderTime") : s(o, "StartTime"));
        d.put("EndTime", s(o, "EndTime").isEmpty() ? s(o, "DownOrderTime") : s(o, "EndTime"));
        String eta = s(o, "YuSongDaTime");
        // For a "yyyy-MM-dd HH:mm:ss" value, characters 11–15 are "HH:mm"; shorter values pass
        // unchanged.
        d.put("YuSongDaTime", eta.length() >= 16 ? eta.substring(11, 16) : eta);   // "HH:mm"
        d.put("QiangDanTime", s(o, "QiangTime"));
        d.put("QuHuoTime", s(o, "QuTime"));
        d.put("GoodsMoney", s(o, "WupinMoney"));
        d.put("TouBaoMoney", s(o, "BaoJiaMoney"));
        d.put("BaoJia", s(o, "BaoJiaMoney"));
        // TouBao is "1" only when BaoJiaMoney is above zero.
        d.put("TouBao", dec(s(o, "BaoJiaMoney")).signum() > 0 ? "1" : "0");
        d.put("BaoWenBox", "1".equals(o.get("BaoWen")) ? "是" : "否");
        // ZhiPrice is the same Money + AddMoney total that the rider is paid.
        d.put("ZhiPrice", money(total(o)));
        d.put("Ticks", String.valueOf(System.currentTimeMillis() / 1000));
        return d;
    }

    // ---- money: bank card, withdrawals ----

    private static Map<String, Object> bank(Map<String, Object> s, String a, Map<String, String> p) {
        // Needed because the switch's default branch serves Get_TiXianDetail; without this guard
        // every other action would land there.
        if (!List.of("Get_ZhangHuTiXian", "Add_Bank", "Update_Bank", "Delete_Bank", "Inser_TiXianShen", "Get_TiXianDetail").contains(a)) return null;
        Map<String, Object> r = find(list(s, "riders"), "PeiSongId", p.get("PeiSongId"));
        if (r == null) return fail("用户不存在");
        // A null value means no card is bound, as the branches below treat it.
        Map<String, Object> bank = map(r, "Bank");
        switch (a) {
            case "Get_ZhangHuTiXian":   // no card: msgcode 1 with BankNum ""
                // With no card the reply is still msgcode 1, with every field "".
                return ok("获取成功", bank != null ? pick(bank, "BankNum", "BankType", "BankKaiHu", "Name")
                        : data("BankNum", "", "BankType", "", "BankKaiHu", "", "Name", ""));
            case "Add_Bank":
            case "Update_Bank": {
                boolean add = a.equals("Add_Bank");
                if (add && bank != null) return fail("已绑定银行卡");
                if (!add && bank == null) return fail("尚未绑定银行卡");
                if (blank(p, "Name")) return fail("持卡人姓名不能为空");
                // Card numbers must be 12 to 19 digits with nothing else, not even spaces.
                if (!p.getOrDefault("BankNum", "").matches("\\d{12,19}")) return fail("银行卡号有误");
                if (blank(p, "BankType")) return fail("银行卡类型不能为空");
                // A new map replaces any earlier card as a whole.
                r.put("Bank", new LinkedHashMap<String, Object>(data("BankNum", p.get("BankNum"), "BankType", p.get("BankType"),
                        "BankKaiHu", p.getOrDefault("BankKaiHu", ""), "Name", p.get("Name"))));
                return ok(add ? "绑定成功" : "更换成功", null);
            }
            case "Delete_Bank":
                if (bank == null) return fail("尚未绑定银行卡");
                r.remove("Bank");
                return ok("删除成功", null);
            case "Inser_TiXianShen": {
                BigDecimal amount;
                try {
                    // The amount is trimmed before parsing; "abc" or "" throws and is refused
                    // below.
                    amount = new BigDecimal(p.getOrDefault("Money", "").trim());
                } catch (NumberFormatException e) {
                    return fail("提现金额有误");
                }
                if (amount.signum() <= 0) return fail("提现金额有误");
                // With a balance of 50.00, asking 20 leaves 30.00 and asking 60 fails.
                if (amount.compareTo(dec(s(r, "Money"))) > 0) return fail("余额不足");
                // The card number comes from the request, not from the card stored on the rider.
                if (blank(p, "BankNum")) return fail("请先绑定银行卡");
                // The balance drops as soon as the request is filed.
                Store.add(r, "Money", amount.negate(), 2);
                // Inserted at index 0 so that Get_TiXianDetail pages newest first.
                list(r, "TiXian").add(0, new LinkedHashMap<>(data("Time", Store.now(), "Money", money(amount), "BankNum", p.get("BankNum"),
                        "BankType", p.getOrDefault("BankType", ""), "BankKaiHu", p.getOrDefault("BankKaiHu", ""), "Name", p.getOrDefault("Name", ""))));
                return ok("提现申请已提交", null);
            }
            default:   // Get_TiXianDetail
                // Each withdrawal row shows only its time and amount.
                return page(list(r, "TiXian"), num(p.get("index"), 1), PAGE, t -> pick(t, "Time", "Money"));
        }
    }

    // ---- statistics, honors, credit, messages, feedback ----

    private static Map<String, Object> stats(Map<String, Object> s, String a, Map<String, String> p) {
        List<Map<String, Object>> riders = list(s, "riders");
        Map<String, Object> r = find(riders, "PeiSongId", p.get("PeiSongId"));
        int index = num(p.get("index"), 1), type = num(p.get("Type"), 6);
        switch (a) {
            case "Get_FishOrderByNow_List":
            case "Get_FishOrder":
            case "Get_BenPaoLiCheng": {
                if (r == null) return fail("用户不存在");
                // MIN to MAX lets every finish date through, as used by Get_FishOrder.
                LocalDate from = LocalDate.MIN, to = LocalDate.MAX;
                try {
                    // Today only.
                    if (a.equals("Get_FishOrderByNow_List")) from = to = LocalDate.now();
                    if (a.equals("Get_BenPaoLiCheng")) {
                        // Both bounds are ISO dates (yyyy-MM-dd); a bad value ends in the
                        // date-format failure.
                        from = LocalDate.parse(p.getOrDefault("StartTime", "").trim());
                        to = LocalDate.parse(p.getOrDefault("EndTime", "").trim());
                    }
                } catch (RuntimeException e) {
                    return fail("日期格式有误");
                }
                // from and to are reassigned above, so the lambda needs these effectively final
                // copies.
                LocalDate f = from, t = to;
                List<Map<String, Object>> done = filter(list(s, "orders"), o -> "7".equals(o.get("Status"))
                        && o.get("PeiSongId").equals(r.get("PeiSongId")) && ofType(o, type) && inDays(s(o, "FinishTime"), f, t));
                // Newest first, comparing FinishTime as strings.
                done.sort(Comparator.comparing((Map<String, Object> o) -> s(o, "FinishTime")).reversed());
                // In these rows QuJuLi holds the whole distance (pick-up + delivery), and TiCheng
                // holds Money + AddMoney.
                if (a.equals("Get_BenPaoLiCheng"))
                    return page(done, index, PAGE, o -> data("OrderId", s(o, "OrderId"), "OrderNum", s(o, "OrderNum"), "QiangTime",
                            s(o, "QiangTime"), "FinishTime", s(o, "FinishTime"), "QuJuLi", Store.km(distance(o)), "TiCheng", money(total(o))));
                return page(done, index, PAGE, o -> {
                    Map<String, Object> d = pick(o, "OrderId", "OrderNum", "QIAddress", "ZhongAddress", "GoodsName", "BangXinxi",
                            "YuYueTime", "QiangTime", "FinishTime", "SongJuLi", "QuJuLi", "Money", "AddMoney");
                    d.put("Type", i(o, "Type"));
                    return d;
                });
            }
            case "Get_RongYuBang": {   // ranking of approved riders by AllOrder
                if (r == null) return fail("用户不存在");
                // Only riders with status "3" are ranked.
                List<Map<String, Object>> board = filter(riders, x -> "3".equals(x.get("Status")));
                board.sort(Comparator.comparingInt((Map<String, Object> x) -> -i(x, "AllOrder")));
                // Rank is 1 + the number of other riders with strictly more orders, so ties share
                // a rank: with 50, 40, 40 both riders at 40 are 2nd. The rider gets a rank even
                // when not on the board.
                long rank = 1 + board.stream().filter(x -> x != r && i(x, "AllOrder") > i(r, "AllOrder")).count();
                // The board shows the top PAGE (10) riders.
                List<Object> top = board.stream().limit(PAGE).map(x -> pick(x, "Name", "PeiSongId", "AllOrder", "Image")).collect(Collectors.toList());
                return ok("获取成功", data("Image", s(r, "Image"), "Phone", s(r, "Phone"), "PaiMing", String.valueOf(rank),
                        "AllOrder", s(r, "AllOrder"), "List", top));
            }
            case "Get_XinYong": {
                if (r == null) return fail("用户不存在");
                List<Map<String, Object>> records = list(r, "JiFenList");
                // Its own paging: index 1 of an empty list returns an empty array, and later pages
                // fail. With 25 records, index 3 gives 21–25 and index 4 (skip 30) fails.
                if (index > 1 && (index - 1) * PAGE >= records.size()) return fail("暂无更多数据");
                List<Object> items = records.stream().skip((long) (index - 1) * PAGE).limit(PAGE)
                        .map(j -> data("Time", s(j, "Time"), "Reason", s(j, "Reason"), "Type", i(j, "Type"), "Num", s(j, "Num")))
                        .collect(Collectors.toList());
                return ok("获取成功", data("XiYong", s(r, "Jifen"), "JiFenList", items));
            }
            case "Get_Informatica":
                // Messages in stored order, each with its short content only.
                return page(list(s, "messages"), index, PAGE, m -> pick(m, "Id", "Title", "Time", "ContentSub"));
            case "Get_InfoDetail": {
                Map<String, Object> m = find(list(s, "messages"), "Id", p.get("Id"));
                return m == null ? fail("消息不存在") : ok("获取成功", pick(m, "Id", "Title", "Time", "Text"));
            }
            case "Add_Suggest": {
                String content = p.getOrDefault("Content", "").trim();
                if (content.isEmpty()) return fail("请输入反馈内容");
                // The 200 limit counts chars of the trimmed text.
                if (content.length() > 200) return fail("反馈内容不能超过200字");
                list(s, "suggestions").add(new LinkedHashMap<>(data("UserId", p.getOrDefault("UserId", ""), "Flag",
                        p.getOrDefault("Flag", ""), "Content", content, "Time", Store.now())));
                return ok("感谢您的反馈", null);
            }
            default:
                return null;
        }
    }

    // ---- helpers ----

    static Map<String, Object> ok(String msg, Object data) {
        // msgcode is the string "1" for success and "0" for failure.
        return data("msgcode", "1", "msg", msg, "data", data);
    }

    static Map<String, Object> fail(String msg) {
        // A failure always carries a null data field.
        return data("msgcode", "0", "msg", msg, "data", null);
    }

    /** One page (1-based) as msgcode 1 + array; an empty page is msgcode 0 "暂无数据". */
    private static Map<String, Object> page(List<Map<String, Object>> all, int index, int size,
                                            java.util.function.Function<Map<String, Object>, Object> item) {
        // An index of 0 or less counts as 1; index 3 with size 10 skips 20 and returns items
        // 21–30.
        List<Object> l = all.stream().skip((long) (Math.max(1, index) - 1) * size).limit(size).map(item).collect(Collectors.toList());
        return l.isEmpty() ? fail("暂无数据") : ok("获取成功", l);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> l, Predicate<Map<String, Object>> f) {
        return l.stream().filter(f).collect(Collectors.toList());
    }

    private static boolean ofType(Map<String, Object> o, int type) {
        // 6 matches every order type.
        return type == 6 || i(o, "Type") == type;
    }

    private static boolean inDays(String time, LocalDate from, LocalDate to) {
        // The first 10 characters are parsed as yyyy-MM-dd; shorter values are never in range, and
        // both bounds are inclusive.
        if (time.length() < 10) return false;
        LocalDate d = LocalDate.parse(time.substring(0, 10));
        return !d.isBefore(from) && !d.isAfter(to);
    }

    private static BigDecimal total(Map<String, Object> o) {
        // Pay for an order: fee plus extra.
        return dec(s(o, "Money")).add(dec(s(o, "AddMoney")));
    }

    private static BigDecimal distance(Map<String, Object> o) {
        // Route length: to the pick-up place plus to the destination.
        return dec(s(o, "QuJuLi")).add(dec(s(o, "SongJuLi")));
    }

    /** Stores a base64 image the app sent and returns its path (served by BackendServer). */
    private static String upload(Map<String, Object> s, String path, String base64) {
        byte[] bytes;
        try {
            // The MIME decoder skips line breaks inside the base64 text.
            bytes = java.util.Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            bytes = base64.getBytes(java.nio.charset.StandardCharsets.UTF_8);   // kept as sent
        }
        map(s, "uploads").put(path, bytes);
        return path;
    }

    /** Whether the code sent is the last SMS code sent to that phone. */
    private static boolean code(Map<String, Object> s, String phone, String sent) {
        Object last = map(s, "codes").get(phone);
        // False when no code was ever sent to that phone.
        return last != null && last.equals(sent);
    }

    private static boolean blank(Map<String, String> p, String key) {
        return p.getOrDefault(key, "").trim().isEmpty();
    }

    private static int num(String v, int def) {
        try {
            // A null value throws in trim() and is caught like bad text: " 3 " gives 3, while null
            // or "x" gives def.
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Copies the given keys as strings. */
    private static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> d = new LinkedHashMap<>();
        // Every value is copied through s(), so the copy holds strings only.
        for (String k : keys) d.put(k, s(m, k));
        return d;
    }

    private static Map<String, Object> data(Object... kv) {
        Map<String, Object> d = new LinkedHashMap<>();
        // kv alternates key and value: data("a", 1, "b", 2) gives {a=1, b=2} in that order.
        for (int k = 0; k < kv.length; k += 2) d.put((String) kv[k], kv[k + 1]);
        return d;
    }
}
