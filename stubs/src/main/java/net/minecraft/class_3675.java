// Stand-in for InputUtil (Minecraft 1.20.1, intermediary names): keys by type and code.
package net.minecraft;

public class class_3675 {

    public static class_306 method_15985(int keyCode, int scanCode) {
        return class_307.field_1668.method_1447(keyCode);
    }

    public enum class_307 {
        field_1668;

        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }

    public record class_306(class_307 type, int code) {
        public int method_1444() {
            return code;
        }
    }
}
