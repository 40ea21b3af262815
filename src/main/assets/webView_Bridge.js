// cyvaza H5 game bridge, put before the game's first script by GameService.
// The game calls bmh.callNative(method, params, callback); the app answers by
// bmh.dispatchMessageFromNative(callId, json), json being the callback's arguments as an array.
(function (w) {
    var seq = 0, callbacks = {};
    w.bmh = {
        callNative: function (method, params, callback) {
            var callId = 'cb' + (++seq);
            if (callback) callbacks[callId] = callback;
            w.gameBridge_core.callNative(callId, method, JSON.stringify(params || []));
        },
        dispatchMessageFromNative: function (callId, json) {
            var callback = callbacks[callId];
            delete callbacks[callId];
            if (callback) callback.apply(null, JSON.parse(json));
        }
    };
    // the player's saved game data (a JSON object) fills localStorage before the game starts
    w.initLocalStorageServerData = function (data) {
        try {
            var o = JSON.parse(data);
            for (var k in o) w.localStorage.setItem(k, typeof o[k] === 'string' ? o[k] : JSON.stringify(o[k]));
        } catch (e) {
        }
    };
})(window);
