/*
 * Holds independent demo routines of five kinds: static methods that print Hello, methods that
 * return a new Date, methods that compare successive clock reads and print one of three messages,
 * methods that run an empty ten-step loop, and methods that always throw a RuntimeException
 * wrapping a checked Exception. The class has no fields, so nothing is shared between calls, and
 * no method calls another. Numbered variants of each kind have identical bodies and differ only by
 * name, so a change to one is not picked up by the others.
 */
package com.ralveza.syzjz.demo;

import java.util.Date;

/**
 * 示例任务类。
 */
public class DemoTasks {
    // 简单打印 Hello 的任务1
    public static void sayHello01(String[] args) {
        // args is never read, so null, an empty array or any contents all give the same single
        // Hello line on System.out.
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务2
    public static void sayHello02(String[] args) {
        // Same body as sayHello01; each numbered copy has to be edited on its own if the message
        // changes.
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务3
    public static void sayHello03(String[] args) {
        // Being static, it can be called as DemoTasks.sayHello03(args) without a DemoTasks
        // instance, unlike the date, clock, loop and failure methods.
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务4
    public static void sayHello04(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务5
    public static void sayHello05(String[] args) {
        // println appends the platform line separator after Hello, so each call ends its own line.
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务6
    public static void sayHello06(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务7
    public static void sayHello07(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务8
    public static void sayHello08(String[] args) {
        // PrintStream does not throw IOException from println; a write failure only sets the
        // stream's error flag, so this call returns normally.
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务9
    public static void sayHello09(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务10
    public static void sayHello10(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务11
    public static void sayHello11(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务12
    public static void sayHello12(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务13
    public static void sayHello13(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务14
    public static void sayHello14(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务15
    public static void sayHello15(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务16
    public static void sayHello16(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务17
    public static void sayHello17(String[] args) {
        System.out.println("Hello");
    }
    // 简单打印 Hello 的任务18
    public static void sayHello18(String[] args) {
        // Last of the print variants; the instance methods that follow share no state with these
        // static ones.
        System.out.println("Hello");
    }
    // 返回当前日期的任务1
    public Date currentDate01() { return new Date(); }
    // 检查时钟顺序的任务1
    public void checkClockOrder01() {
        // The first read is the baseline. Each branch below makes a fresh call, so the two
        // comparisons test the baseline against two different later reads.
        long currentTime = System.currentTimeMillis();
        // True only if the wall clock is set back between the reads, since currentTimeMillis
        // follows system time and is not monotonic.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            // Reached when the second read is not earlier and a third read equals the baseline;
            // for example, reads of 1000, 1000, 1000 print this message.
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            // Printed when the second read was not earlier and the third is later, as with reads
            // of 1000, 1000, 1001 or 1000, 1002, 1003.
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 空转循环的任务1
    public void spinLoop01() {
        // Runs ten passes, with i from 0 to 9, over an empty body; it reads and changes no state
        // and returns nothing, so its only cost is CPU time.
        for (int i = 0; i < 10; i++) {}
    }
    // 返回当前日期的任务2
    public Date currentDate02() { return new Date(); }
    // 返回当前日期的任务3
    public Date currentDate03() { return new Date(); }
    // 检查时钟顺序的任务2
    public void checkClockOrder02() {
        long currentTime = System.currentTimeMillis();
        // Same three-read comparison as checkClockOrder01, so the printed line depends on timing
        // and can differ from one call to the next.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 空转循环的任务2
    public void spinLoop02() {
        // Identical to spinLoop01; i is local to the loop, so concurrent calls do not interfere.
        for (int i = 0; i < 10; i++) {}
    }
    // 空转循环的任务3
    public void spinLoop03() {
        for (int i = 0; i < 10; i++) {}
    }
    // 空转循环的任务4
    public void spinLoop04() {
        for (int i = 0; i < 10; i++) {}
    }
    // 检查时钟顺序的任务3
    public void checkClockOrder03() {
        // Exactly one of the three messages is printed per call, because the branches form a
        // single if-else chain.
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 返回当前日期的任务4
    public Date currentDate04() { return new Date(); }
    // 检查时钟顺序的任务4
    public void checkClockOrder04() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 空转循环的任务5
    public void spinLoop05() {
        // Changing the bound 10 affects only this variant; no shared constant ties the loops
        // together.
        for (int i = 0; i < 10; i++) {}
    }
    // 空转循环的任务6
    public void spinLoop06() {
        for (int i = 0; i < 10; i++) {}
    }
    // 返回当前日期的任务5
    public Date currentDate05() { return new Date(); }
    // 返回当前日期的任务6
    public Date currentDate06() { return new Date(); }
    // 返回当前日期的任务7
    public Date currentDate07() { return new Date(); }
    // 返回当前日期的任务8
    public Date currentDate08() { return new Date(); }
    // 检查时钟顺序的任务5
    public void checkClockOrder05() {
        long currentTime = System.currentTimeMillis();
        // The baseline is a local variable, so each call starts fresh and calls from different
        // threads never share it.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 返回当前日期的任务9
    public Date currentDate09() { return new Date(); }
    // 返回当前日期的任务10
    public Date currentDate10() { return new Date(); }
    // 检查时钟顺序的任务6
    public void checkClockOrder06() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 返回当前日期的任务11
    public Date currentDate11() { return new Date(); }
    // 检查时钟顺序的任务7
    public void checkClockOrder07() {
        long currentTime = System.currentTimeMillis();
        // Any thread may call this. Each message stays on its own line, but the order of lines
        // from different threads is not fixed.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 空转循环的任务7
    public void spinLoop07() {
        for (int i = 0; i < 10; i++) {}
    }
    // 返回当前日期的任务12
    public Date currentDate12() { return new Date(); }
    // 空转循环的任务8
    public void spinLoop08() {
        for (int i = 0; i < 10; i++) {}
    }
    // 空转循环的任务9
    public void spinLoop09() {
        for (int i = 0; i < 10; i++) {}
    }
    // 返回当前日期的任务13
    public Date currentDate13() { return new Date(); }
    // 空转循环的任务10
    public void spinLoop10() {
        // Returns normally on every call, because nothing in the loop can throw.
        for (int i = 0; i < 10; i++) {}
    }
    // 检查时钟顺序的任务8
    public void checkClockOrder08() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 检查时钟顺序的任务9
    public void checkClockOrder09() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 检查时钟顺序的任务10
    public void checkClockOrder10() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 空转循环的任务11
    public void spinLoop11() {
        for (int i = 0; i < 10; i++) {}
    }
    // 空转循环的任务12
    public void spinLoop12() {
        for (int i = 0; i < 10; i++) {}
    }
    // 检查时钟顺序的任务11
    public void checkClockOrder11() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 空转循环的任务13
    public void spinLoop13() {
        for (int i = 0; i < 10; i++) {}
    }
    // 检查时钟顺序的任务12
    public void checkClockOrder12() {
        long currentTime = System.currentTimeMillis();
        // The messages go to System.out rather than to a logger, so they appear only where
        // standard output is shown or captured.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 检查时钟顺序的任务13
    public void checkClockOrder13() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!"); // 有人可以乘坐时间旅行
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!"); // 时间停滞了
        } else{
            System.out.println("Ok, time still moving forward"); // 好吧，时间仍在向前移动
        }
    }
    // 空转循环的任务14
    public void spinLoop14() {
        // Last empty-loop variant; like the others, it takes no arguments and has no result.
        for (int i = 0; i < 10; i++) {}
    }
    // 抛出异常失败的任务1
    public void throwFailure01() {
        try {
            // The checked Exception is caught at once by the catch below, so the method needs no
            // throws clause and callers need no try block.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The original is kept as the cause: getCause().getMessage() is "Failed", and the
            // wrapper's own message is the cause's toString(), "java.lang.Exception: Failed".
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务2
    public void throwFailure02() {
        try {
            // Every call ends by throwing, with no path that returns normally, so code after a
            // call to this method runs only if a caller catches the exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务3
    public void throwFailure03() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The catch clause sees only the exception thrown inside its own try, so no other
            // failure is wrapped here.
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务4
    public void throwFailure04() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务5
    public void throwFailure05() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The wrapper's stack trace is recorded where it is constructed here, while the
            // cause's trace is recorded at the throw above.
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务6
    public void throwFailure06() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务7
    public void throwFailure07() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 8
    public void throwFailure08() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 9
    public void throwFailure09() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // To tell these failures apart from other runtime errors, a caller can check that
            // getCause() is a plain Exception with the message "Failed".
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 10
    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 11
    public void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 12
    public void throwFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 13
    public void throwFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // A new pair of exceptions is built on every call; nothing is cached between calls.
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 14
    public void throwFailure14() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 15
    public void throwFailure15() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 16
    public void throwFailure16() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 17
    public void throwFailure17() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 18
    public void throwFailure18() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 19
    public void throwFailure19() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 20
    public void throwFailure20() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 21
    public void throwFailure21() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    // 抛出异常失败的任务 22
    public void throwFailure22() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Last failure variant; all of them throw the same type and message, so the exception
            // alone does not show which variant ran.
            throw new RuntimeException(e);
        }
    }
}
