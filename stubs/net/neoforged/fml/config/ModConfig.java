// Stand-in for NeoForge 21.1's ModConfig: only the members this project calls, plus the host's load.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    private final Type type;
    private final ModConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ModConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public String getFileName() {
        return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    // Stand-in only: the host loads the file here, writing defaults where it is absent or wrong.
    public void load(Path configDir) {
        Path file = configDir.resolve(getFileName());
        CommentedConfig fixed = spec.load(Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : null);
        if (fixed == null) return;
        try {
            Files.createDirectories(configDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new TomlWriter().write(fixed, file, WritingMode.REPLACE);
    }
}
