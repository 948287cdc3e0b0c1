/*
 * Record of ten string fields mapped to JSON by Gson: each @SerializedName gives the snake_case
 * key used on the wire, and @Expose keeps the field when Gson is built to skip unannotated fields.
 * The accessors store and return values unchanged, with no validation, so null and empty strings
 * pass through. PromocaoFragment.verificaCadastroOnline reads only the email from it.
 */
package jalrerel.alesanfer.br.jalrerel.model.cadastro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cadastro {

    /**
     * The Java field name can change freely, but a changed annotation value no longer matches the
     * JSON key, and the field then stays null after parsing.
     */
    @SerializedName("cont_nome")
    @Expose
    private String contNome;
    @SerializedName("cont_email")
    @Expose
    private String contEmail;
    @SerializedName("cont_telefone")
    @Expose
    private String contTelefone;
    @SerializedName("cont_mensagem")
    @Expose
    private String contMensagem;
    @SerializedName("cont_produtonome")
    @Expose
    private String contProdutonome;
    @SerializedName("cont_localizacao")
    @Expose
    private String contLocalizacao;
    /**
     * Kept as a String and included in JSON like any other exposed field.
     */
    @SerializedName("cont_pwd")
    @Expose
    private String contPwd;
    /**
     * Stored as text, not boolean, so whatever the server sends is kept as is.
     */
    @SerializedName("cont_email_validado")
    @Expose
    private String contEmailValidado;
    /**
     * Arrives as a string; nothing here checks its format.
     */
    @SerializedName("cont_uuid_confirmacao")
    @Expose
    private String contUuidConfirmacao;
    /**
     * Timestamp kept as text; no date parsing happens in this class.
     */
    @SerializedName("cont_ts")
    @Expose
    private String contTs;

    /**
     *
     * @return
     * The contNome
     */
    public String getContNome() {
        return contNome;
    }

    /**
     *
     * @param contNome
     * The cont_nome
     */
    public void setContNome(String contNome) {
        this.contNome = contNome;
    }

    /**
     *
     * @return
     * The contEmail
     */
    public String getContEmail() {
        // This value is the only one sent by verificaCadastroOnline; a null here reaches that
        // request unchanged.
        return contEmail;
    }

    /**
     *
     * @param contEmail
     * The cont_email
     */
    public void setContEmail(String contEmail) {
        // A null is accepted; with Gson's default settings a null field is left out when
        // serialising.
        this.contEmail = contEmail;
    }

    /**
     *
     * @return
     * The contTelefone
     */
    public String getContTelefone() {
        return contTelefone;
    }

    /**
     *
     * @param contTelefone
     * The cont_telefone
     */
    public void setContTelefone(String contTelefone) {
        this.contTelefone = contTelefone;
    }

    /**
     *
     * @return
     * The contMensagem
     */
    public String getContMensagem() {
        return contMensagem;
    }

    /**
     *
     * @param contMensagem
     * The cont_mensagem
     */
    public void setContMensagem(String contMensagem) {
        this.contMensagem = contMensagem;
    }

    /**
     *
     * @return
     * The contProdutonome
     */
    public String getContProdutonome() {
        return contProdutonome;
    }

    /**
     *
     * @param contProdutonome
     * The cont_produtonome
     */
    public void setContProdutonome(String contProdutonome) {
        this.contProdutonome = contProdutonome;
    }

    /**
     *
     * @return
     * The contLocalizacao
     */
    public String getContLocalizacao() {
        return contLocalizacao;
    }

    /**
     *
     * @param contLocalizacao
     * The cont_localizacao
     */
    public void setContLocalizacao(String contLocalizacao) {
        this.contLocalizacao = contLocalizacao;
    }

    /**
     *
     * @return
     * The contPwd
     */
    public String getContPwd() {
        return contPwd;
    }

    /**
     *
     * @param contPwd
     * The cont_pwd
     */
    public void setContPwd(String contPwd) {
        this.contPwd = contPwd;
    }

    /**
     *
     * @return
     * The contEmailValidado
     */
    public String getContEmailValidado() {
        return contEmailValidado;
    }

    /**
     *
     * @param contEmailValidado
     * The cont_email_validado
     */
    public void setContEmailValidado(String contEmailValidado) {
        this.contEmailValidado = contEmailValidado;
    }

    /**
     *
     * @return
     * The contUuidConfirmacao
     */
    public String getContUuidConfirmacao() {
        return contUuidConfirmacao;
    }

    /**
     *
     * @param contUuidConfirmacao
     * The cont_uuid_confirmacao
     */
    public void setContUuidConfirmacao(String contUuidConfirmacao) {
        this.contUuidConfirmacao = contUuidConfirmacao;
    }

    /**
     *
     * @return
     * The contTs
     */
    public String getContTs() {
        return contTs;
    }

    /**
     *
     * @param contTs
     * The cont_ts
     */
    public void setContTs(String contTs) {
        this.contTs = contTs;
    }
}
