/*
 * Holds the app's fixed values: key strings, ad unit ids, timing numbers and the user-facing
 * texts, each text stored as a three-entry array ordered English, Spanish, Catalan. The getString
 * overloads pick one entry from such an array. They match a language code against ENGLISH, SPANISH
 * or CATALAN and index the array with the matching *_POS value. Several texts embed brace tokens
 * or an X marker that are the same strings as constants declared here, so a caller can fill them
 * in with String.replace using those constants. Penalty texts can also be reached by category
 * title through hmPenalties.
 */
package com.mirinia.drinktonic.utils;

import java.util.HashMap;

public final class Constants {

    /**
     * Equals the package prefix declared on the line above.
     */
    public static final String PACKAGE_NAME = "com.mirinia.drinktonic";

    public static final String IS_FREE = "isFree";
    public static final String INDIVIDUAL_CARD = "individualCard";
    public static final String ALL_PLAYERS = "allPlayers";
    public static final String SPECIAL_CARD = "Special Card";
    public static final String ID = "id";
    public static final String PURCHASE_ID = "purchaseId";
    public static final String CURRENT = "{Current}";
    public static final String TOTAL = "{Total}";
    /**
     * Token embedded in SELECTED_PACKS for the count of chosen decks; it is matched literally, so
     * changing it here also changes the text it must replace.
     */
    public static final String REPLACED_TEXT_OF_SELECTED_PACKS_1 = "{nº seleccionadas}";
    /**
     * Token embedded in SELECTED_PACKS for the total number of decks, matched literally like the
     * one above.
     */
    public static final String REPLACED_TEXT_OF_SELECTED_PACKS_2 = "{nº total}";
    /**
     * Shot-count marker placed inside the penalty texts; a replace on "X" fills in the number.
     */
    public static final String X = "X";
    public static final String OK = "OK";

    /**
     * Index into every multilingual array; the order of entries in each array must match these
     * three positions or getString returns the wrong language.
     */
    public static final int ENGLISH_POS = 0;
    public static final int SPANISH_POS = 1;
    public static final int CATALAN_POS = 2;

    /**
     * Language codes that getString compares with equals; the comparison is case-sensitive, so
     * "English" matches none of them.
     */
    public static final String ENGLISH = "english";
    public static final String SPANISH = "spanish";
    public static final String CATALAN = "catalan";

    /**
     * Each label array names one language in all three display languages, so getString("spanish",
     * ENGLISH_LABEL) gives "Inglés".
     */
    public static final String[] ENGLISH_LABEL = new String[]{"English", "Inglés", "Anglès"};
    public static final String[] SPANISH_LABEL = new String[]{"Spanish", "Español", "Espanyol"};
    public static final String[] CATALAN_LABEL = new String[]{"Catalan", "Catalán", "Català"};
    public static final String[] MAIN_SUBTITLE = new String[]{"Select all the decks you want to play with", "Selecciona todas las barajas con las que quieras jugar", "Selecciona tots els packs amb els que vulguis jugar"};
    public static final String[] MAIN_SUBTITLE_OF_OTHER_APPS = new String[]{"Or download other apps for free to continue the party", "O descarga gratis otras apps para continuar la fiesta", "O descarrega gratis les altres apps per continuar la festa"};
    public static final String[] SELECT_THIS_DECK = new String[]{"Select this deck", "Seleccionar esta baraja", "Seleccionar aquest pack"};
    public static final String[] MORE_INFO = new String[]{"More info", "Ver detalles", "Veure detall"};
    public static final String[] GET_THIS_DECK = new String[]{"Get this deck", "Conseguir esta baraja", "Aconseguir aquest pack"};
    public static final String[] DOWNLOAD = new String[]{"Download Now", "Descargar Gratis", "Descarregar"};
    public static final String[] GET_THIS_DECK_PURCHASE_DIALOG = new String[]{"Get this deck...", "Consigue esta baraja...", "Aconsegueix aquest pack..."};
    /**
     * Both tokens are concatenated in at class initialisation, so with the English entry,
     * replacing the first token by "3" and the second by "7" yields "You have selected 3 of the 7
     * available decks".
     */
    public static final String[] SELECTED_PACKS = new String[]{"You have selected " + REPLACED_TEXT_OF_SELECTED_PACKS_1 + " of the " + REPLACED_TEXT_OF_SELECTED_PACKS_2 + " available decks", "Has seleccionado " + REPLACED_TEXT_OF_SELECTED_PACKS_1 + " de las " + REPLACED_TEXT_OF_SELECTED_PACKS_2 + " barajas disponibles", "Has seleccionat " + REPLACED_TEXT_OF_SELECTED_PACKS_1 + " dels " + REPLACED_TEXT_OF_SELECTED_PACKS_2 + " packs disponibles"};
    public static final String[] CARDS = new String[]{"cards", "cartas", "cartes"};
    public static final String[] FREE = new String[]{"Free", "Gratis", "Gratis"};
    public static final String[] NEW = new String[]{"New", "Nuevo", "Nou"};
    public static final String[] BUY_THIS_DECK = new String[]{"Buy this deck ...", "Compra esta baraja...", "Compra aquest pack..."};
    /**
     * PACK_NAME is declared further down, but it is a compile-time constant string, so its "{Pack
     * name}" text is already in place here; replacing PACK_NAME inserts the deck title.
     */
    public static final String[] BUY_DECK_AND_PLAY_FOREVER_WITH_IT = new String[]{"Buy now the deck " + Constants.PACK_NAME + " and play forever with it.", "Compra ahora la baraja " + Constants.PACK_NAME + " y juega para siempre con ella.", "Compra ara el pack " + Constants.PACK_NAME + " i juga per sempre ell."};
    public static final String[] RATE_DECK_AND_PLAY_FOREVER_WITH_IT = new String[]{"Rate Drinktonic with 5 stars on Google Play and play forever with this deck.", "Valora Drinktonic con 5 estrellas en Google Play y juega para siempre con esta baraja.", "Valora Drinktonic amb 5 estrelles a Google Play i juga per sempre amb aquestes tarjetes."};
    public static final String[] WATCH_VIDEO_AND_PLAY_FOREVER_WITH_IT = new String[]{"Watch this complete video once and play forever with this deck", "Mira este vídeo completo una vez y juega para siempre con esta baraja", "Mira aquest vídeo complet una vegada i juga per sempre amb aquestes tarjetes"};
    public static final String[] WATCH_VIDEO = new String[]{"Watch video", "Ver vídeo", "Veure vídeo"};
    public static final String[] OR_GET_THEM_ALL = new String[]{"... or get them all!", "... ¡ó consíguelas todas!", "...o aconsegueix-los tots!"};
    public static final String[] SUBSCRIBE_ALL_DRINKTONIC_DECKS_AVALAIBLE = new String[]{"Subscribe and you will have all the Drinktonic decks available, without permanence.", "Suscribete y tendrás disponible todas las barajas de Drinktonic. Sin permanencia.", "Subscriu-te i tindràs disponible tots els packs de Drinktonic. Sense permanència."};
    /**
     * The literal "{Price}" is the same text as PRICE, so replacing PRICE with a formatted price
     * completes the label, e.g. "Buy for 1.5€".
     */
    public static final String[] BUY_FOR = new String[]{"Buy for {Price}", "Comprar por {Price}", "Comprar per {Price}"};
    /**
     * Uses the same "{Price}" token as BUY_FOR, which PRICE replaces.
     */
    public static final String[] SUBSCRIBE_FOR = new String[]{"Subscribe for {Price} / month", "Suscribirme por {Price} al mes", "Subscriurem per {Price} al mes"};
    public static final String[] START = new String[]{"Start", "Empezar", "Començar"};
    public static final String[] CHOOSE_NUMBER_OF_PLAYERS = new String[]{"Choose the number of players and write their names", "Elige el número de participantes y escribe sus nombres", "Tria el nombre de participants i escriu els seus noms"};
    public static final String[] PLAYERS = new String[]{"Players", "Participantes", "Participants"};
    public static final String[] PLAY = new String[]{"Play", "Jugar", "Jugar"};
    /**
     * For Spanish, replacing CURRENT with "4" and TOTAL with "20" gives "Carta 4 de 20"; Spanish
     * and Catalan entries are identical here.
     */
    public static final String[] CURRENT_CARD = new String[]{"Card " + CURRENT + " of " + TOTAL, "Carta " + CURRENT + " de " + TOTAL, "Carta " + CURRENT + " de " + TOTAL};
    public static final String[] DECK_OF_CARDS = new String[]{"Deck: ", "Baraja: ", "Pack: "};
    public static final String[] GAME_OVER = new String[]{"The game is over!", "¡El juego ha terminado!", "El joc ha acabat!"};
    public static final String[] BACK_TO_MAIN_MENU = new String[]{"Back to Main Menu", "Volver al inicio", "Tornar a l'inici"};
    public static final String[] LANGUAGE = new String[]{"Language", "Idioma", "Idioma"};
    public static final String[] HELP_US_TO_TRANSLATE = new String[]{"Can you help us to translate this app into another language? More info at info@studio.example", "¿Nos ayudas a traducir esta app a otro idioma? Más información en info@studio.example", "Ens ajudes a traduir aquesta app a un altre idioma? Més informació a info@studio.example"};
    public static final String[] MORE = new String[]{"More", "Extras", "Extres"};
    public static final String[] AUDIO = new String[]{"Audio", "Sonido", "Àudio"};
    public static final String[] VIBRATION = new String[]{"Vibration", "Vibración", "Vibració"};
    public static final String[] REMOVE_ADS = new String[]{"Remove ads", "Quitar anuncios", "Treure els anuncis"};
    public static final String[] UNLOCK_ALL_DECKS = new String[]{"Unlock all the decks", "Desbloquear todas las barajas", "Desbloquejar tots els packs"};
    public static final String[] ABOUT_DRINKTONIC = new String[]{"About Drinktonic", "Acerca de Drinktonic", "Sobre Drinktonic"};
    public static final String[] DESCRIPTION_OF_DRINKTONIC = new String[]{"Drinktonic is born from the creators of Game of Shots, the game where you only have to swipe cards, drink and have a good time with your friends.", "De los creadores de Game of Shots nace Drinktonic, el juego donde únicamente tienes que deslizar las tarjetas, beber y pasar un buen rato con tus amigos/as.", "Dels creadors de Game of Shots neix Drinktonic, el joc on únicament has de lliscar les targetes, beure i passar una bona estona amb els teus amics i amigues."};
    public static final String[] WKS_RESPONSABILITY = new String[]{"Bright Lynx Games is not responsible for the misuse that can be given to this application.", "Bright Lynx Games no se hace responsable del mal uso que se le puede dar a esta aplicación.", "Bright Lynx Games no es fa responsable del mal ús que se li pot donar a aquesta aplicació."};
    public static final String[] RATE_DRINKTONIC = new String[]{"Rate Drinktonic", "Valorar Drinktonic", "Valorar Drinktonic"};
    public static final String[] RATE_DRINKTONIC_WITH_FIVE_STARS = new String[]{"Rate Drinktonic with 5 stars", "Dar 5 estrellas a Drinktonic", "Valorar Drinktonic amb 5 estrelles"};
    public static final String[] NAME = new String[]{"Player", "Nombre", "Nom"};
    public static final String[] CANCEL_SUBSCRIPTION = new String[]{"Cancel subscription", "Cancelar suscripción", "Cancel·lar suscripció"};
    public static final String[] CANCEL_SUBSCRIPTION_NOW = new String[]{"Cancel now", "Cancelar ahora", "Cancel·lar ara"};
    public static final String[] CANCEL_SUBSCRIPTION_TITLE = new String[]{"Cancel subscription", "Cancelar suscripción", "Cancel·lar suscripció"};
    public static final String[] CANCEL_SUBSCRIPTION_DESCRIPTION = new String[]{"Click on 'Cancel now' to go to your Subscriptions section on Google Play. From there you can cancel the Drinktonic subscription without problems.", "Pulsa 'Cancelar ahora' para ir a tu sección de Suscripciones en Google Play. Desde allí podrás cancelar sin problemas la suscripción de Drinktonic.", "Prem 'Cancel·lar ara' per anar a la teva secció de Subscripcions a Google Play. Des d'allà podràs cancel·lar sense problemes la subscripció a Drinktonic"};

    // Data Loader
    public static final String[] DATA_LOADER_TITLE = new String[]{"Prepare your livers because this is about to start!", "¡Preparad vuestros hígados porque esto está a punto de empezar!", "Prepareu els vostres fetges perquè això està a punt de començar!"};

    // MainActivity
    public static final String[] MAIN_ALERT_MESSAGE = new String[]{"Do you want to close Drinktonic?", "¿Seguro que quieres cerrar Drinktonic?", "Segur que vols tancar Drinktonic?"};
    public static final String[] MAIN_ALERT_TITLE = new String[]{"Don't stop the party!", "¡Que no pare la fiesta!", "Que no pari la festa!"};

    // General Alert
    public static final String[] ALERT_MESSAGE = new String[]{"Do you want to leave?", "¿Quieres volver al menú principal?", "Vols tornar al menú principal?"};
    public static final String[] ALERT_TITLE = new String[]{"Exit", "Vas a salir del juego", "Sortiràs del joc"};
    public static final String[] ALERT_YES = new String[]{"Yes", "Si", "Sí"};
    public static final String[] ALERT_NO = new String[]{"No", "No", "No"};

    // Special Card Dialog
    public static final String[] SPECIAL_CARD_START = new String[]{"Welcome!", "Empezamos...", "Comencem..."};
    public static final String[] SPECIAL_CARD_START_DESCRIPTION = new String[]{"Read each card aloud and the indicated person (or the whole group) must complete the action or drink the indicated shots.", "Lee en voz alta cada carta y la persona indicada (o todo el grupo) debe cumplir la acción o beber los tragos indicados.", "Llegeix en veu alta cada carta i la persona indicada (o tot el grup) ha de complir l'acció o beure els glops indicats."};
    public static final String[] SPECIAL_CARD_SPECIAL = new String[]{"Special!", "¡Especial!", "¡Especial!"};
    /**
     * Label shown in place of a single player's name; the Spanish and Catalan entries are the same
     * string.
     */
    public static final String[] FOR_ALL_PLAYERS = new String[]{"For All Players", "¡Todo el Grupo!", "¡Tot el Grup!"};

    // Name Dialog
    public static final String[] PLAYER_NAME = new String[]{"Player Name", "Nombre del Jugador", "Nom del Jugador"};
    public static final String[] PLAYER_NAME_HINT = new String[]{"Write the name of the player", "Escribe el nombre del jugador", "Escriu el nom del jugador"};
    public static final String[] SELECT_ICON = new String[]{"Select an icon", "Selecciona un icono", "Selecciona una icona"};
    public static final String[] CANCEL = new String[]{"Cancel", "Cancelar", "Cancel·lar"};
    public static final String[] BACK = new String[]{"Back", "Volver", "Tornar Enrere"};

    /**
     * Unit word for shot counts, kept apart from the penalty texts that already contain their own
     * word.
     */
    public static final String[] SHOTS = new String[]{"shots", "tragos", "glops"};

    // Drinktonic categories
    public static final String[] BY_VOTE = new String[]{"By Vote", "Por Votación", "Per Votació"};
    /**
     * Same pattern: "Never Have I Ever" and "Yo Nunca" both map to NEVER_HAVE_I_EVER_PENALTY in
     * hmPenalties.
     */
    public static final String[] NEVER_HAVE_I_EVER = new String[]{"Never Have I Ever", "Yo Nunca", "Jo Mai Mai"};

    // Packname
    public static final String[] MORE_PARTY = new String[]{"More party", "Más fiesta", "Més festa"};
    public static final String[] FUNNY_NIGHT = new String[]{"Funny night", "Noche de risas", "Nit de riures"};
    public static final String[] CHILLING_TIME = new String[]{"Chilling time", "De tranquilote", "Prèvia tranquil·la"};
    public static final String[] PLAY_AND_DRINK = new String[]{"Play and drink", "Jugar y beber", "Jugar i beure"};
    public static final String[] ONE_MORE_ROUND = new String[]{"One more round", "Una ronda más", "Una ronda més"};
    public static final String[] ONLY_SEX = new String[]{"Only sex", "Sólo sexo", "Només sex"};
    public static final String[] NEVER_HAVE_I_EVER_SUPER_HOT = new String[]{"Never have I ever (Super hot)", "Yo nunca (Extra caliente)", "Jo mai mai (Super calent)"};

    // Drinktonic penalties descriptions
    public static final String[] BY_VOTE_PENALTY = new String[]{"Drink " + X + " shots the person most voted by the group.", "Bebe " + X + " tragos la persona más votada por el grupo.", "Beu " + X + " glops la persona més votada pel grup."};
    /**
     * Starts with a space and a lowercase word, so it reads as a suffix appended to a challenge
     * sentence.
     */
    public static final String[] THE_CHALLENGE_PENALTY = new String[]{" or drink " + X + " shots if you don't comply.", " o bebe " + X + " tragos si no lo cumples.", " o beu " + X + " glops si no ho vols complir."};
    public static final String[] TELL_THE_TRUTH_PENALTY = new String[]{"Drinks " + X + " shots if you lie or do not answer.", "Bebes " + X + " tragos si mientes o no contestas.", "Beus " + X + " Glops si menteixes o no contestes."};
    public static final String[] NEVER_HAVE_I_EVER_PENALTY = new String[]{"Who made this action drinks " + X + " shots.", "Beben " + X + " tragos quien lo haya hecho del grupo.", "Beuen " + X + " glops qui ho hagi fet del grup."};
    /**
     * Identical to ANSWER_OR_DRINK_PENALTY, but it stays a separate array so hmPenalties can point
     * each category at its own constant.
     */
    public static final String[] AT_YOUR_SERVICE_PENALTY = new String[]{X + " shots.", X + " tragos.", X + " glops."};
    public static final String[] ANSWER_OR_DRINK_PENALTY = new String[]{X + " shots.", X + " tragos.", X + " glops."};

    // Hashmap to associate the Drinktonic categories with their descriptions
    public static final HashMap<String, String[]> hmPenalties = new HashMap<String, String[]>() {
        {
            // English titles come first; each array is registered again under its Spanish title
            // below, so both titles return the same three-language array and getString then
            // chooses the language.
            put("By Vote", BY_VOTE_PENALTY);
            put("The Challenge", THE_CHALLENGE_PENALTY);
            put("Tell the Truth", TELL_THE_TRUTH_PENALTY);
            put("Never Have I Ever", NEVER_HAVE_I_EVER_PENALTY);
            put("At your Service", AT_YOUR_SERVICE_PENALTY);
            put("Answer or Drink", ANSWER_OR_DRINK_PENALTY);

            // Spanish titles; a lookup matches only the exact text, accents and capitals included.
            put("Por Votación", BY_VOTE_PENALTY);
            put("Cumple el Reto", THE_CHALLENGE_PENALTY);
            put("Di la Verdad", TELL_THE_TRUTH_PENALTY);
            put("Yo Nunca", NEVER_HAVE_I_EVER_PENALTY);
            put("La Frase Manda", AT_YOUR_SERVICE_PENALTY);
            put("Contesta o Bebes", ANSWER_OR_DRINK_PENALTY);
        }
    };

    // Ad Ids
    public static final String BANNER_ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Ad unit ids use a "/" before the unit number.
     */
    public static final String INTERSTITIAL_ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public static final String VIDEO_REWARD_ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ";
    /**
     * The app-level id uses "~" in place of the "/" that the unit ids above use.
     */
    public static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    // Test Ad Ids
    public static final String BANNER_TEST_ADMOB_APP_ID = "ca-app-pub-3940256099942544/6300978111";
    /**
     * Test counterparts of the banner, interstitial and rewarded-video unit ids, kept under
     * separate names so either set can be chosen.
     */
    public static final String INTERSTITIAL_TEST_ADMOB_APP_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String VIDEO_REWARD_TEST_ADMOB_APP_ID = "ca-app-pub-3940256099942544/5224354917";

    /**
     * Same text as the token inside BUY_FOR and SUBSCRIBE_FOR.
     */
    public static final String PRICE = "{Price}";
    /**
     * Same text as the token built into BUY_DECK_AND_PLAY_FOREVER_WITH_IT.
     */
    public static final String PACK_NAME = "{Pack name}";

    // Animations Speed
    public static final float SPEED_LOTTIE_ANIMATION = 0.5f;
    public static final float SPEED_LOTTIE_ANIMATION_2 = 0.75f;

    public static final int VIBRATE_LONG_DURATION = 500;
    public static final int VIBRATE_SHORT_DURATION = 200;

    /**
     * Purchases
     */
    public static class Purchase {
        /**
         * Plain string keys for the subscription, the ad-removal product and two single-deck
         * products; their meaning depends on where they are looked up.
         */
        public static final String SUBSCRIPTION = "subscription";
        public static final String ADS = "ads";
        public static final String MORE_PARTY_PACK = "more_party_pack";
        public static final String CHILLING_TIME_PACK = "chilling_time_pack";
        /**
         * A price written as text with its currency sign, in the same form as the value that would
         * replace PRICE.
         */
        public static final String EXAMPLE_PACK_PRICE = "1.5€";
    }

    /**
     * Returns the string on the selected language
     *
     * @param _selectedLanguage Selected language
     * @param _tvd              Array of multilingual strings
     * @return String in the selected language
     */
    public static String getString(String _selectedLanguage, String[] _tvd) {
        // Checks the languages in the fixed order English, Spanish, Catalan and returns the entry
        // at that language's *_POS index; the array must have at least three entries for Catalan.
        if (_selectedLanguage.equals(Constants.ENGLISH)) {
            return _tvd[Constants.ENGLISH_POS];
        } else if (_selectedLanguage.equals(Constants.SPANISH)) {
            return _tvd[Constants.SPANISH_POS];
        } else if (_selectedLanguage.equals(Constants.CATALAN)) {
            return _tvd[Constants.CATALAN_POS];
        } else {
            // Any code other than the three known ones, including different capitalisation, gives
            // an empty string rather than falling back to English.
            return "";
        }
    }

    /**
     * Returns the string on the selected language
     *
     * @param _selectedLanguage Selected language
     * @param _penaltyName      Name of the Drinktonic category
     * @return Description of the associated category
     */
    public static String getString(String _selectedLanguage, String _penaltyName) {
        // Looks up the category title in hmPenalties and passes the array to the array overload;
        // e.g. ("catalan", "Yo Nunca") gives "Beuen X glops qui ho hagi fet del grup.", still
        // holding X to replace.
        return getString(_selectedLanguage, hmPenalties.get(_penaltyName));
    }
}
