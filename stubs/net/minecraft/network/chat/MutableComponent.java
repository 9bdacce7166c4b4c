// Stand-in for Minecraft 1.21.1's MutableComponent: literal or translated text, resolved through the loaded language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private final Object[] args;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        if (key == null) return text;
        String format = Language.getInstance().getOrDefault(key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            // A %% escape comes out as two percent signs here, while Minecraft turns it into one.
            if (c == '%' && i + 1 < format.length()) {
                int end = format.indexOf('s', i);
                String spec = end < 0 ? "" : format.substring(i + 1, end);
                if (spec.isEmpty() || spec.matches("\\d+\\$")) {
                    int index = spec.isEmpty() ? next++ : Integer.parseInt(spec.substring(0, spec.length() - 1)) - 1;
                    Object arg = index < args.length ? args[index] : "";
                    out.append(arg instanceof Component comp ? comp.getString() : String.valueOf(arg));
                    i = end;
                    continue;
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    @Override
    public String toString() { return getString(); }
}
