/*
 * Robolectric tests that drive the login and sign-up dialogs of the main screen against the stub
 * server set up by BaseTeste. Each test starts the app with abreApp, opens dialogs by clicking
 * labelled views, finds them by tag through the support fragment manager, and fills fields by
 * setting their text. Results are read from error TextViews, toasts, the server's stored sign-ups,
 * the local BD and Preferences. Server failures are staged with servidorFalha in
 * try-with-resources, so the route override is gone before the assertions and before later tests.
 * The server is one static instance whose sign-ups stay across tests, so each test uses its own
 * emails and compares counts taken before it acts.
 */
package jalrerel.alesanfer.br.jalrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import jalrerel.alesanfer.br.jalrerel.activity.MainActivity;
import jalrerel.alesanfer.br.jalrerel.application.Preferences;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.fragment.PoliticaFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.main.LoginFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.promocao.CadastroFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.promocao.MensagemFragment;

/** The login dialog, the forgotten password, the sign-up with its confirmation and the policy. */
public class CadastroLoginTest extends BaseTeste {

    /**
     * Runs pending transactions first, because show() only schedules the dialog and
     * findFragmentByTag would not see it yet. Returns null when no fragment has the tag; the cast
     * throws if the fragment found is not a DialogFragment.
     */
    private static DialogFragment dialogo(FragmentActivity activity, String tag) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Sets the whole text at once instead of typing it; any TextWatcher on the field still sees
     * the change.
     */
    private static void escreve(View raiz, int id, String texto) {
        ((TextView) raiz.findViewById(id)).setText(texto);
    }

    /**
     * Clicks the first visible view showing "Login" anywhere in the window and expects a
     * LoginFragment under the tag "dialog". Returns the dialog's root view so callers can fill its
     * fields.
     */
    private static View abreLogin(MainActivity main) {
        clica(main.getWindow().getDecorView(), "Login");
        DialogFragment login = dialogo(main, "dialog");
        assertTrue(login instanceof LoginFragment);
        return login.getView();
    }

    /**
     * The sign-up dialog is reached only through the login dialog's sign-up button, and it is
     * found under the tag "cadastre".
     */
    private static View abreCadastro(MainActivity main) {
        abreLogin(main).findViewById(R.id.btLoginCadastro).performClick();
        DialogFragment cadastro = dialogo(main, "cadastre");
        assertTrue(cadastro instanceof CadastroFragment);
        return cadastro.getView();
    }

    /**
     * Writes the same email into both email fields so the match check passes. The phone goes in as
     * eleven bare digits; the first test checks that it reaches the server as (34)98888-7777.
     */
    private static void preenche(View cadastro, String email, String senha) {
        escreve(cadastro, R.id.txtCadastroNome, "Carlos Pereira");
        escreve(cadastro, R.id.txtCadastroEmail, email);
        escreve(cadastro, R.id.txtCadastroEmailConfirma, email);
        escreve(cadastro, R.id.txtCadastroTelefone, "34988887777");
        escreve(cadastro, R.id.txtCadastroSenha, senha);
    }

    @Test
    public void cadastroChegaAoServidorEAbreAConfirmacao() {
        MainActivity main = abreApp();
        View cadastro = abreCadastro(main);
        preenche(cadastro, "carlos.novo@exemplo.com.br", "123456");

        cadastro.findViewById(R.id.btCadastro).performClick();
        // The confirmation appears only after the server's answer is handled on the main looper,
        // so the test polls for it instead of checking right after the click.
        espera(() -> dialogo(main, "cadastro confirma") != null);

        assertTrue(dialogo(main, "cadastro confirma") instanceof MensagemFragment);
        // New sign-ups are appended to the server's list, so the last entry is the one just sent.
        // Its phone holds the masked form, not the digits typed.
        assertEquals("(34)98888-7777", servidor.cadastros.get(servidor.cadastros.size() - 1).get("cont_telefone").getAsString());
        // A successful sign-up is also stored in the local database, not only on the server.
        assertEquals("carlos.novo@exemplo.com.br", new BD(RuntimeEnvironment.getApplication()).buscarCadastro().getContEmail());

        // the confirmation leads back to the login
        dialogo(main, "cadastro confirma").getView().findViewById(R.id.btCadastroReenviar).performClick();
        // The login dialog opened from the confirmation uses the tag "login", not "dialog" as when
        // it is opened from the main screen.
        assertTrue(dialogo(main, "login") instanceof LoginFragment);

        // the same email again
        cadastro.findViewById(R.id.btCadastro).performClick();
        // The sign-up view still holds the earlier values, so this click sends the same email
        // again and the server's refusal appears in the error text.
        espera(() -> texto(cadastro, R.id.txtError).length() > 0);
        assertEquals("Este email já está cadastrado!Verifique o link de confirmação enviado!", texto(cadastro, R.id.txtError));
    }

    @Test
    public void cadastroComErroDoServidor() throws Exception {
        MainActivity main = abreApp();
        View cadastro = abreCadastro(main);
        preenche(cadastro, "carla.erro@exemplo.com.br", "123456");

        // The override is registered before the click and removed only after the wait inside the
        // block, so the request is sure to hit the failing route.
        try (AutoCloseable falha = servidorFalha("v1/contatoapp", 500)) {
            cadastro.findViewById(R.id.btCadastro).performClick();
            espera(() -> texto(cadastro, R.id.txtError).length() > 0);
        }
        assertEquals("Não foi possível efetuar o cadastro! Tente novamente mais tarde", texto(cadastro, R.id.txtError));
    }

    @Test
    public void cadastroInvalidoNaoEnvia() {
        MainActivity main = abreApp();
        View cadastro = abreCadastro(main);
        int antes = servidor.cadastros.size();

        preenche(cadastro, "carlos.invalido@exemplo.com.br", "123456");
        escreve(cadastro, R.id.txtCadastroEmailConfirma, "outro@exemplo.com.br");
        cadastro.findViewById(R.id.btCadastro).performClick();
        // Asserted right after the click with no wait: validation runs synchronously and writes
        // its message before any request could start.
        assertEquals("Campo Email e Confirmação não conferem!", texto(cadastro, R.id.txtError));

        // the last failing check is the one shown
        preenche(cadastro, "carlos.invalido@exemplo.com.br", "12345");
        // A two-letter name and a five-digit password both fail here, and the message asserted
        // next is the password's.
        escreve(cadastro, R.id.txtCadastroNome, "Ca");
        cadastro.findViewById(R.id.btCadastro).performClick();
        assertEquals("Campo Senha deve ter 6 digitos", texto(cadastro, R.id.txtError));

        // The condition holds at once, so this only idles the main looper, letting any posted work
        // run before checking that nothing reached the server or the database.
        espera(() -> true);
        assertEquals(antes, servidor.cadastros.size());
        // With nothing saved, buscarCadastro still returns an object, and only its email is null.
        assertEquals(null, new BD(RuntimeEnvironment.getApplication()).buscarCadastro().getContEmail());
    }

    @Test
    public void mascaraDoTelefone() {
        View cadastro = abreCadastro(abreApp());
        TextView telefone = (TextView) cadastro.findViewById(R.id.txtCadastroTelefone);

        // Appending one digit at a time makes the mask reformat after each key, as it would while
        // the user types.
        for (char digito : "11987654321".toCharArray()) {
            telefone.append(String.valueOf(digito));
        }

        // Traced from 11987654321: the first two digits go in parentheses, the next five follow,
        // then a hyphen and the last four.
        assertEquals("(11)98765-4321", telefone.getText().toString());
    }

    /** The login dialog, logged out, filled with the email and password of a sign-up on the server. */
    private static View loginPreenchido(MainActivity main, String email) {
        cadastradoNoServidor(email, "654321");
        // Clearing the flag first means a later wait on Preferences::getLogado can pass only once
        // this login succeeds.
        Preferences.setLogado(false);
        View login = abreLogin(main);
        escreve(login, R.id.txtLoginCadastroEmail, email);
        escreve(login, R.id.txtLoginCadastroSenha, "654321");
        return login;
    }

    @Test
    public void loginComASenhaCadastrada() {
        View login = loginPreenchido(abreApp(), "beatriz@exemplo.com.br");
        login.findViewById(R.id.btLogin).performClick();
        // Login completion is detected through the stored flag, which is set after the server's
        // answer is handled.
        espera(Preferences::getLogado);

        assertEquals("Login efetuado com sucesso", ShadowToast.getTextOfLatestToast());
        // The name comes from the server's record made by cadastradoNoServidor and was never
        // typed, so it shows the login stored the server's answer.
        assertEquals("Beatriz Nunes", new BD(RuntimeEnvironment.getApplication()).buscarCadastro().getContNome());
    }

    @Test
    public void sucessoNoLoginComODialogoJaFechado() {
        MainActivity main = abreApp();
        View login = loginPreenchido(main, "bernardo@exemplo.com.br");
        login.findViewById(R.id.btLogin).performClick();
        // The dialog is dismissed before the answer arrives; the test checks that the toast and
        // the local save still happen without the dialog.
        dialogo(main, "dialog").dismiss();
        main.getSupportFragmentManager().executePendingTransactions();
        espera(Preferences::getLogado);

        assertEquals("Login efetuado com sucesso", ShadowToast.getTextOfLatestToast());
        assertEquals("bernardo@exemplo.com.br", new BD(RuntimeEnvironment.getApplication()).buscarCadastro().getContEmail());
    }

    @Test
    public void loginSemRespostaDoServidor() throws Exception {
        View login = loginPreenchido(abreApp(), "bianca@exemplo.com.br");

        // an error status with no body, then no answer at all
        for (int status : new int[] {500, 0}) {
            // The toast count is taken again in each round, so the second round waits for a new
            // toast rather than passing on the first round's toast.
            int antes = ShadowToast.shownToastCount();
            try (AutoCloseable falha = servidorFalha("v1/loginapp", status)) {
                login.findViewById(R.id.btLogin).performClick();
                espera(() -> ShadowToast.shownToastCount() > antes);
            }
            assertEquals("Erro ao efetuar o login no App! Tente novamente", ShadowToast.getTextOfLatestToast());
            // Neither a 500 with no body nor a dropped connection (status 0) may mark the user as
            // logged in.
            assertFalse(Preferences.getLogado());
        }
    }

    @Test
    public void loginRecusado() {
        cadastradoNoServidor("bruno@exemplo.com.br", "111111");
        MainActivity main = abreApp();
        Preferences.setLogado(false);
        View login = abreLogin(main);

        // A malformed address is refused locally, with the message shown in the login dialog's own
        // error text and no wait needed.
        escreve(login, R.id.txtLoginCadastroEmail, "bruno@");
        escreve(login, R.id.txtLoginCadastroSenha, "111111");
        login.findViewById(R.id.btLogin).performClick();
        assertEquals("Campo Email inválido", texto(login, R.id.txtLoginErro));

        escreve(login, R.id.txtLoginCadastroEmail, "bruno@exemplo.com.br");
        escreve(login, R.id.txtLoginCadastroSenha, "222222");
        login.findViewById(R.id.btLogin).performClick();
        // This waits for any toast, so the test relies on nothing above having shown one; the
        // wrong password is refused by the server.
        espera(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Erro ao efetuar o login no App! Tente novamente", ShadowToast.getTextOfLatestToast());
        assertFalse(Preferences.getLogado());
    }

    /** Whether the text shows the server's answer, not the waiting message. */
    private static boolean respondido(TextView resposta) {
        // While a request is pending the field shows "aguarde...", so waiting only for non-empty
        // text would stop before the answer.
        return resposta.getText().length() > 0 && !resposta.getText().toString().equals("aguarde...");
    }

    @Test
    public void esqueciMinhaSenha() throws Exception {
        cadastradoNoServidor("celia@exemplo.com.br", "333333");
        View login = abreLogin(abreApp());
        TextView resposta = (TextView) login.findViewById(R.id.txtLoginErro);

        escreve(login, R.id.txtLoginCadastroEmail, "celia@exemplo.com.br");
        // Clicked by its label through clica, which also idles the main looper after the click.
        clica(login, "Esqueci minha senha");
        espera(() -> respondido(resposta));
        assertEquals("Senha reenviada com sucesso", resposta.getText().toString());

        // an error status with no body
        try (AutoCloseable falha = servidorFalha("v1/reenvia/email", 500)) {
            // Same route override pattern as the other failure tests: the wait happens inside the
            // block so the failing route is still registered when the request arrives.
            clica(login, "Esqueci minha senha");
            espera(() -> respondido(resposta));
        }
        assertEquals("Erro ao reenviar senha! Tente novamente", resposta.getText().toString());

        escreve(login, R.id.txtLoginCadastroEmail, "ninguem@exemplo.com.br");
        clica(login, "Esqueci minha senha");
        espera(() -> respondido(resposta));
        // An email the server does not know gives the same message as a server failure.
        assertEquals("Erro ao reenviar senha! Tente novamente", resposta.getText().toString());
    }

    @Test
    public void politicaMostraOTextoDoServidor() throws Exception {
        MainActivity main = abreApp();
        clica(abreCadastro(main), "Política de privacidade");
        DialogFragment politica = dialogo(main, "politica");
        assertTrue(politica instanceof PoliticaFragment);

        // The expected text is the stub server's own politica.txt, read as UTF-8 so accented
        // characters compare equal.
        String esperado = new String(Files.readAllBytes(servidor.dados.resolve("politica.txt")), StandardCharsets.UTF_8);
        // This wait is the assertion: espera fails after its time limit if the dialog never shows
        // exactly that text.
        espera(() -> texto(politica.getView(), R.id.txtPolitica).equals(esperado));
    }
}
