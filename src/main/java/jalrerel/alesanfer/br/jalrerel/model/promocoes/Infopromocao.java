/*
 * Gson-mapped holder for one promotion info row, with a getter and a setter for each field; two of
 * the fields take JSON names that differ from their Java names.
 */
package jalrerel.alesanfer.br.jalrerel.model.promocoes;

import com.google.gson.annotations.SerializedName;

/**
 * One info row of a promotion (payment terms or notes), stored in promoInformacoes.
 */
public class Infopromocao {

    private int promoInformacoesFK;
    private String label;
    private String desc;
    private String tipo;
    /**
     * The JSON key is cor_desc, so Gson needs this name; without it the field would stay null
     * after parsing.
     */
    @SerializedName("cor_desc")
    private String corDesc;
    /**
     * Same for fontsize_desc, which is kept as a String rather than a number.
     */
    @SerializedName("fontsize_desc")
    private String fontsizeDesc;

    public int getPromoInformacoesFK() {
        return promoInformacoesFK;
    }

    public void setPromoInformacoesFK(int promoInformacoesFK) {
        this.promoInformacoesFK = promoInformacoesFK;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getCorDesc() {
        return corDesc;
    }

    public void setCorDesc(String corDesc) {
        this.corDesc = corDesc;
    }

    public String getFontsizeDesc() {
        return fontsizeDesc;
    }

    public void setFontsizeDesc(String fontsizeDesc) {
        this.fontsizeDesc = fontsizeDesc;
    }
}
