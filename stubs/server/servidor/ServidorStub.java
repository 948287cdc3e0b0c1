/*
 * Replacement for the app's API server, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver) that answers the app's calls from the JSON data files in stubs/server/dados
 * and keeps sign-ups and interest messages in memory for its run; it also serves the uploaded
 * images from stubs/server/dados/uploads and the news feed as RSS. "{servidor}" in the data files
 * stands for this server's own address. Started by the tests, by the app launcher, or alone:
 * mvn -q test-compile exec:exec@servidor (port 8080, or the first argument).
 */
package servidor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServidorStub {

    /** The folder of the data files. */
    public Path dados = Paths.get("stubs/server/dados");
    private final HttpServer http;
    private final String endereco;

    /** Sign-ups received by v1/contatoapp, in order. */
    public final List<JsonObject> cadastros = new CopyOnWriteArrayList<>();
    /** Messages received by v1/enviainteresse, in order. */
    public final List<JsonObject> interesses = new CopyOnWriteArrayList<>();

    public ServidorStub(int porta) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", porta), 0);
        http.createContext("/", this::atende);
        http.start();
        endereco = "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** This server's address, ending in "/": the value for the jalrerel.servidor setting. */
    public String getEndereco() {
        return endereco;
    }

    public static void main(String[] args) throws IOException {
        ServidorStub s = new ServidorStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Servidor stub em " + s.getEndereco());
    }

    private void atende(HttpExchange troca) throws IOException {
        String caminho = troca.getRequestURI().getPath().substring(1);
        String metodo = troca.getRequestMethod();
        JsonElement resposta;
        try {
            if (caminho.startsWith("v1/") && troca.getRequestHeaders().getFirst("Authorization") == null) {
                envia(troca, 401, "text/plain", "Sem autorização");
                return;
            }
            if (caminho.equals("archives/category/noticias/feed/json")) {
                resposta = le("feed.json");
            } else if (caminho.equals("archives/category/noticias/feed/rss")) {
                envia(troca, 200, "application/rss+xml; charset=utf-8", rss());
                return;
            } else if (caminho.startsWith("public/uploads/")) {
                arquivo(troca, dados.resolve("uploads").resolve(caminho.substring("public/uploads/".length())));
                return;
            } else if (caminho.startsWith("noticias/")) {
                paginaNoticia(troca);
                return;
            } else if (metodo.equals("GET") && caminho.startsWith("v1/")) {
                resposta = consulta(caminho.substring(3));
            } else if (metodo.equals("POST") && caminho.startsWith("v1/")) {
                JsonObject corpo = new JsonParser().parse(new InputStreamReader(troca.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                resposta = grava(caminho.substring(3), corpo);
            } else {
                resposta = null;
            }
        } catch (RuntimeException e) {
            envia(troca, 400, "text/plain", String.valueOf(e));
            return;
        }
        if (resposta == null) {
            envia(troca, 404, "text/plain", "Não encontrado: " + caminho);
        } else {
            envia(troca, 200, "application/json; charset=utf-8", resposta.toString());
        }
    }

    private JsonElement consulta(String rota) throws IOException {
        switch (rota) {
            case "jalrerel":
                return lista("jalrerel", le("leiloes.json"));
            case "promotores":
                return lista("promotores", le("promotores.json"));
            case "produtos":
                return lista("produtos", le("produtos.json"));
            case "promocoes":
                return lista("promocoes", le("promocoes.json"));
            case "categorias":
                return lista("itens", le("categorias.json"));
            case "lotes":
                return lista("lotes", le("lotes.json"));
            case "patrocinadores":
                return lista("patrocinadores", le("patrocinadores.json"));
            case "politicaapp":
                return new JsonPrimitive(new String(Files.readAllBytes(dados.resolve("politica.txt")), StandardCharsets.UTF_8));
        }
        if (rota.startsWith("lotes/leilao/")) {
            String leilao = rota.substring("lotes/leilao/".length());
            JsonArray lotes = new JsonArray();
            for (JsonElement lote : le("lotes.json").getAsJsonArray()) {
                if (lote.getAsJsonObject().get("lote_leilao_fk").getAsString().equals(leilao)) {
                    lotes.add(lote);
                }
            }
            return lista("lotes", lotes);
        }
        if (rota.startsWith("verificacadastro/")) {
            return new JsonPrimitive(cadastro(rota.substring("verificacadastro/".length())) != null);
        }
        if (rota.startsWith("reenviolink/email/")) {
            return erro(cadastro(rota.substring("reenviolink/email/".length())) == null);
        }
        return null;
    }

    private JsonElement grava(String rota, JsonObject corpo) {
        switch (rota) {
            case "contatoapp": {
                boolean cadastrado = cadastro(texto(corpo, "cont_email")) != null;
                if (!cadastrado) {
                    cadastros.add(corpo);
                }
                JsonObject r = erro(cadastrado);
                r.addProperty("isemailcadastrado", cadastrado);
                return r;
            }
            case "loginapp": {
                JsonObject c = cadastro(texto(corpo, "cont_email"));
                if (c == null || !texto(c, "cont_pwd").equals(texto(corpo, "cont_pwd"))) {
                    return erro(true);
                }
                JsonObject r = erro(false);
                JsonObject usuario = c.deepCopy();
                usuario.remove("cont_pwd");
                r.add("cadastro", usuario);
                return r;
            }
            case "reenvia/email":
                return erro(cadastro(texto(corpo, "email")) == null);
            case "enviainteresse":
                interesses.add(corpo);
                return erro(false);
        }
        return null;
    }

    /** Serves the content_html of the feed item whose id is this page's address. */
    private void paginaNoticia(HttpExchange troca) throws IOException {
        String pagina = endereco + troca.getRequestURI().getPath().substring(1);
        for (JsonElement item : le("feed.json").getAsJsonObject().getAsJsonArray("items")) {
            if (texto(item.getAsJsonObject(), "id").equals(pagina)) {
                envia(troca, 200, "text/html; charset=utf-8", texto(item.getAsJsonObject(), "content_html"));
                return;
            }
        }
        envia(troca, 404, "text/plain", "Notícia não encontrada");
    }

    /** The news feed as RSS 2.0: the channel's title and each item's title and link, from feed.json. */
    private String rss() throws IOException {
        JsonObject feed = le("feed.json").getAsJsonObject();
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>")
                .append(xml(texto(feed, "title"))).append("</title>");
        for (JsonElement item : feed.getAsJsonArray("items")) {
            xml.append("<item><title>").append(xml(texto(item.getAsJsonObject(), "title")))
                    .append("</title><link>").append(xml(texto(item.getAsJsonObject(), "id"))).append("</link></item>");
        }
        return xml.append("</channel></rss>").toString();
    }

    private static String xml(String texto) {
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Sends the file with the content type of its name, or 404 when there is none. */
    private static void arquivo(HttpExchange troca, Path arquivo) throws IOException {
        if (!Files.isRegularFile(arquivo)) {
            envia(troca, 404, "text/plain", "Arquivo não encontrado");
            return;
        }
        envia(troca, 200, URLConnection.guessContentTypeFromName(arquivo.toString()), Files.readAllBytes(arquivo));
    }

    private JsonObject cadastro(String email) {
        for (JsonObject c : cadastros) {
            if (texto(c, "cont_email").equalsIgnoreCase(email)) {
                return c;
            }
        }
        return null;
    }

    private JsonElement le(String arquivo) throws IOException {
        String json = new String(Files.readAllBytes(dados.resolve(arquivo)), StandardCharsets.UTF_8);
        return new JsonParser().parse(json.replace("{servidor}", endereco));
    }

    private static JsonObject lista(String nome, JsonElement itens) {
        JsonObject r = erro(false);
        r.add(nome, itens);
        return r;
    }

    private static JsonObject erro(boolean erro) {
        JsonObject r = new JsonObject();
        r.addProperty("error", erro);
        return r;
    }

    private static String texto(JsonObject o, String campo) {
        JsonElement v = o.get(campo);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static void envia(HttpExchange troca, int status, String tipo, String corpo) throws IOException {
        envia(troca, status, tipo, corpo.getBytes(StandardCharsets.UTF_8));
    }

    private static void envia(HttpExchange troca, int status, String tipo, byte[] bytes) throws IOException {
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(bytes);
        }
    }
}
